/*
 * Replacement for the share SDK, which no registry serves: only what the project calls.
 * An image to share, from a file or a path.
 */
package com.mostone.open.sdk.media;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class MImageData {
    public final Uri uri;

    public MImageData(Context context, File file) {
        uri = Uri.fromFile(file);
    }

    public MImageData(Context context, String path) {
        uri = Uri.parse(path);
    }
}
