/*
 * Covers the edges that JobsTest leaves out: unknown action and type strings, event values that
 * are not whole numbers, lookups with no activity bound, and missing device data. It also covers
 * banner refresh after stop, the retry delay after an AdMob failure, and two activities whose
 * lifecycles overlap. Each test starts its own GameActivity, and the one that changes Config
 * restores it in finally.
 */
package com.dalratia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.dalratia.AdsManagerJavaSide.AdBanner;
import com.dalratia.AdsManagerJavaSide.AdsManager;
import com.dalratia.AdsManagerJavaSide.Config;
import com.dalratia.AdsManagerJavaSide.Gateway;
import com.dalratia.DalratiaLibrary.Application;
import com.dalratia.DalratiaLibrary.Cfg;
import com.dalratia.DalratiaLibrary.Device;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The rules and error paths that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Starts a GameActivity and idles the looper so the caches and loads posted during setup have
     * landed.
     */
    private static GameActivity startGame() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void unknownActionsAndTypesGiveFalse() {
        startGame();
        assertFalse(Gateway.bannerDoAction("blink"));
        assertFalse(Gateway.isAllowToShowInterstitial("video-ads"));
        assertFalse(Gateway.showInterstitial("video-ads"));
        assertFalse(Gateway.moreAppsDoAction("ads:blink"));
        assertFalse(Gateway.rewardedVideoDoAction("pause"));
    }

    @Test
    public void anEventWithoutAWholeValueSendsNoHit() {
        startGame();
        Gateway.logEvent("shop", "buy", "coins", "1.5");
        assertEquals(0, ShadowLog.getLogsForTag("GAv4").size());
        Gateway.logEvent("shop", "buy", "coins", "-3");
        assertEquals(1, ShadowLog.getLogsForTag("GAv4").size());
    }

    @Test
    public void appInfoIsXWithNoActivityBound() {
        ActivityController<GameActivity> controller =
                Robolectric.buildActivity(GameActivity.class).setup();
        // Destroying the only activity unbinds Cfg, so both lookups fall back to "x".
        controller.pause().stop().destroy();
        assertEquals("x", Application.getApplicationBundleId());
        assertEquals("x", Application.getApplicationVersion());
    }

    @Test
    public void deviceKeysUnknownAndWithoutAnId() {
        GameActivity activity = startGame();
        // Unknown and null keys give an empty string. A DeviceId lookup with no ANDROID_ID set
        // gives "undefined".
        assertEquals("", Device.getDeviceAttrByKey("Battery"));
        assertEquals("", Device.getDeviceAttrByKey(null));
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        assertEquals("undefined", Device.getDeviceAttrByKey("DeviceId"));
    }

    @Test
    public void noBannerComesBackAfterStopRequests() {
        startGame();
        Gateway.bannerDoAction("start-requests");
        ViewGroup holder = AdBanner.bannerHolderLayout();
        assertEquals(1, holder.getChildCount());
        Gateway.bannerDoAction("stop-requests");
        // A full refresh timeout after stop must not put a banner back, so no refresh may still be
        // pending once requests stop.
        ShadowLooper.idleMainLooper(Config.BannersAutoRefreshTimeout, TimeUnit.SECONDS);
        assertEquals(0, holder.getChildCount());
    }

    @Test
    public void anAdmobLoadFailureBringsTheNextRequestAfterOneSecond() {
        startGame();
        // StartApp is turned off so AdMob is the only network. The empty Admob_appId is expected
        // to make its load fail.
        Config.StartApp_banner_enabled = false;
        Config.Admob_appId = "";
        try {
            Gateway.bannerDoAction("stop-requests");
            Gateway.bannerDoAction("start-requests");
            ViewGroup holder = AdBanner.bannerHolderLayout();
            View failed = holder.getChildAt(0);
            // The failure is posted with no delay, so it runs in the first idle. At 999 ms the
            // failed view is still there; one more millisecond brings a new AdView, so the retry
            // waits exactly one second.
            ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
            assertSame(failed, holder.getChildAt(0));
            ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
            assertEquals(1, holder.getChildCount());
            assertTrue(holder.getChildAt(0) instanceof AdView);
            assertNotSame(failed, holder.getChildAt(0));
        } finally {
            Gateway.bannerDoAction("stop-requests");
            Config.StartApp_banner_enabled = true;
            // Config is static, so the changed fields are restored: the flag by hand, and
            // Admob_appId is expected to come back through Config.init().
            Config.init();
        }
    }

    @Test
    public void anOlderActivitysDestroyKeepsTheNewerOne() {
        ActivityController<GameActivity> older =
                Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity newer = startGame();
        // The older activity is destroyed after the newer one has started. Its destroy must not
        // clear the newer binding in AdsManager or Cfg.
        older.pause().stop().destroy();
        assertSame(newer, AdsManager.activity());
        assertSame(newer, Cfg.sharedActivity());
    }
}
