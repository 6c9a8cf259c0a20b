/*
 * AppActivityTest starts AppActivity under Robolectric and checks three things through the log and
 * the share helper: Baidu init on create, the statistics calls on resume and pause, and quitting.
 * The static messages helper is shared with other tests, which read DKPlatform and JS bridge
 * output through it. The quit test swaps in a SecurityManager for its duration so that System.exit
 * is recorded instead of ending the JVM.
 */
package pridarel.guiyangmajiang.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pridarel.thirdparty.ThirdPartyHelper;
import com.pridarel.thirdparty.youqushare.YouQuShareHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

/** The app's start, lifecycle and quit, with the app's log shown. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Before
    public void showLog() {
        // Every log line is also printed to standard output during the run.
        ShadowLog.stream = System.out;
    }

    /** The messages logged under tag, in order. */
    public static List<String> messages(String tag) {
        List<String> result = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Only the message text is kept; tag and level are dropped.
            result.add(item.msg);
        }
        return result;
    }

    @Test
    public void startInitsBaiduSdkAndConfiguresShare() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);

        assertEquals("pridarel.guiyangmajiang.baidu", activity.getPackageName());
        // The SDK init response with function_code 5001 is logged first, then the bggameInit
        // success.
        assertEquals(List.of("init success: {\"function_code\":5001}", "bggameInit success"),
                messages("BaiduHelper"));
        assertSame(activity, YouQuShareHelper.getActivity());
    }

    @Test
    public void resumeAndPauseReachStatistics() {
        // Two resume and pause cycles are run, so each statistics call is expected twice,
        // alternating.
        Robolectric.buildActivity(AppActivity.class).create().start().resume().pause()
                .stop().restart().start().resume().pause().stop().destroy();

        List<String> dk = messages("DKPlatform");
        // Other DKPlatform messages, such as init, are dropped so that only the statistics calls
        // are compared.
        dk.removeIf(m -> !m.contains("BaiduMobileStatistic"));
        assertEquals(List.of("resumeBaiduMobileStatistic", "pauseBaiduMobileStatistic",
                "resumeBaiduMobileStatistic", "pauseBaiduMobileStatistic"), dk);
    }

    @Test
    public void quitFinishesActivityAndExits() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        final List<Integer> exits = new ArrayList<>();
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exits.add(status);
                // The throw stops the exit. The recorded status shows what the app asked for.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            assertTrue(ThirdPartyHelper.handleQuitGame(0));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // The previous manager is restored even if an assertion fails.
            System.setSecurityManager(previous);
        }

        assertTrue(activity.isFinishing());
        // Exactly one exit is expected, with status 0.
        assertEquals(List.of(0), exits);
    }
}
