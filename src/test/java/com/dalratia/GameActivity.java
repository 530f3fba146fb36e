/*
 * Hosts the ads code the way a game would. Each lifecycle callback hands the activity to the
 * matching AdsManager call, and Cfg stays bound from before AdsManager.onCreate until after
 * AdsManager.onDestroy. On the way down, AdsManager runs before the super call.
 */
package com.dalratia;

import android.app.Activity;
import android.os.Bundle;

import com.dalratia.AdsManagerJavaSide.AdsManager;
import com.dalratia.DalratiaLibrary.Cfg;

/**
 * The game's Activity, as the host: binds Cfg and forwards its lifecycle and back key to
 * AdsManager.
 */
public class GameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cfg.bindActivity(this);
        AdsManager.onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AdsManager.onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdsManager.onResume(this);
    }

    @Override
    protected void onPause() {
        AdsManager.onPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        AdsManager.onStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        AdsManager.onDestroy(this);
        Cfg.unbindActivity(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When AdsManager reports the key as used, the default handling, which would finish the
        // activity, never runs.
        if (!AdsManager.onBackPressed(this)) {
            super.onBackPressed();
        }
    }
}
