/*
 * AppActivity is the Cocos2d-x activity that forwards each lifecycle step, new intent and activity
 * result to ThirdPartyHelper, passing itself for the lifecycle steps.
 */
package pridarel.guiyangmajiang.baidu;

import android.content.Intent;
import android.os.Bundle;

import com.pridarel.thirdparty.ThirdPartyHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The app's start: hands the activity's lifecycle to ThirdPartyHelper.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Calling super first lets Cocos2dxActivity record this activity as getContext() before
        // the helper uses it.
        super.onCreate(savedInstanceState);
        ThirdPartyHelper.onMainCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ThirdPartyHelper.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ThirdPartyHelper.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ThirdPartyHelper.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ThirdPartyHelper.onDestroy(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ThirdPartyHelper.onRestart(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the intent is passed here, not the activity.
        ThirdPartyHelper.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ThirdPartyHelper.onActivityResult(requestCode, resultCode, data);
    }
}
