/*
 * Runs each job through Gateway, Application, Device and AppRater, the way the game's native code
 * would. startGame starts a fresh GameActivity for every test. The ad classes deliver cache and
 * load results through main-looper posts, so tests idle the looper wherever a result must land
 * before an assert. Config and GameNative.calls are static and outlive a test. A test that changes
 * Config therefore restores it in finally, and calls is cleared before each test.
 */
package com.dalratia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dalratia.AdsManagerJavaSide.AdBanner;
import com.dalratia.AdsManagerJavaSide.AdsManager;
import com.dalratia.AdsManagerJavaSide.Config;
import com.dalratia.AdsManagerJavaSide.Gateway;
import com.dalratia.DalratiaLibrary.Application;
import com.dalratia.DalratiaLibrary.Cfg;
import com.dalratia.DalratiaLibrary.Device;
import com.dalratia.DalratiaLibrary.extensions.AppRater;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** One test per job, through the game's Activity and the calls that its native code makes. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Kept so a test can walk the activity down through pause, stop and destroy after setup.
     */
    private ActivityController<GameActivity> controller;
    private GameActivity activity;

    @Before
    public void startGame() {
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        // Setup leaves cache and load callbacks posted. Without this idle, the availability
        // asserts would run before anything is cached.
        ShadowLooper.idleMainLooper();
        // Cleared after the idle, so callbacks that setup set off are not counted in a test's
        // expected call list.
        GameNative.calls.clear();
    }

    @Test
    public void startBindsAndStartsNetworksAndDestroyUnbinds() {
        assertSame(activity, AdsManager.activity());
        assertSame(activity, Cfg.sharedActivity());
        assertTrue(Gateway.isAllowToShowInterstitial("interstitial-ads"));
        assertTrue(Gateway.isAllowToShowInterstitial("app-exit-ads"));
        assertTrue(Gateway.moreAppsDoAction("ads:is-allow"));
        assertTrue(Gateway.rewardedVideoDoAction("is-ready"));

        // Destroy runs GameActivity.onDestroy, which must leave both AdsManager and Cfg with no
        // activity.
        controller.pause().stop().destroy();
        assertNull(AdsManager.activity());
        assertNull(Cfg.sharedActivity());
    }

    @Test
    public void backKeyHidesTheAppNextBubbleElseClosesChartboost() {
        // With Chartboost's interstitial off, the first interstitial can only come from AppNext,
        // whose bubble the back key then hides. The finally block puts the static flag back for
        // later tests.
        Config.Chartboost_interstitial_enabled = false;
        try {
            assertTrue(Gateway.showInterstitial("interstitial-ads"));
        } finally {
            Config.Chartboost_interstitial_enabled = true;
        }
        // The press goes through GameActivity, so AdsManager hides the bubble. The direct call
        // after it finds nothing left on screen and returns false.
        activity.onBackPressed();
        assertFalse(AdsManager.onBackPressed(activity));

        // AppNext is caching its next ad, so Chartboost's shows; the back key closes it.
        assertTrue(Gateway.showInterstitial("interstitial-ads"));
        // Chartboost's onBackPressed clears the ad on screen, so a second press has nothing to
        // close and returns false.
        assertTrue(AdsManager.onBackPressed(activity));
        assertFalse(AdsManager.onBackPressed(activity));
    }

    @Test
    public void bannerShowsOneNetworkAtATimeAndRotates() {
        // Stopped first so the holder starts empty, and the single banner counted below comes from
        // this start alone.
        Gateway.bannerDoAction("stop-requests");
        assertTrue(Gateway.bannerDoAction("start-requests"));
        // Banner loads are posted, so the looper must run them before the holder is checked.
        ShadowLooper.idleMainLooper();
        ViewGroup holder = AdBanner.bannerHolderLayout();
        assertOneBanner(holder);

        assertTrue(Gateway.bannerDoAction("hide"));
        assertEquals(View.INVISIBLE, holder.getVisibility());
        assertTrue(Gateway.bannerDoAction("show"));
        assertEquals(View.VISIBLE, holder.getVisibility());

        // Moves the clock on by one refresh timeout so a rotation runs. The holder must still hold
        // exactly one banner, so the old banner is removed when the next one goes in.
        ShadowLooper.idleMainLooper(Config.BannersAutoRefreshTimeout, TimeUnit.SECONDS);
        assertOneBanner(holder);
        assertTrue(Gateway.bannerDoAction("stop-requests"));
        // stop-requests empties the holder rather than only hiding it.
        assertEquals(0, holder.getChildCount());
    }

    private static void assertOneBanner(ViewGroup holder) {
        assertEquals(1, holder.getChildCount());
        View banner = holder.getChildAt(0);
        // The banner may come from either network: AdMob's AdView or StartApp's Banner.
        assertTrue(banner instanceof AdView || banner instanceof Banner);
    }

    @Test
    public void interstitialShowsWhileAdsAreLeftAndExitAdFinishes() {
        // Two shows succeed and the third is refused. No idle runs between these calls, so no
        // re-cache posted by the ad classes can land and make another ad ready.
        assertTrue(Gateway.showInterstitial("interstitial-ads"));
        assertTrue(Gateway.isAllowToShowInterstitial("interstitial-ads"));
        assertTrue(Gateway.showInterstitial("interstitial-ads"));
        assertFalse(Gateway.isAllowToShowInterstitial("interstitial-ads"));
        assertFalse(Gateway.showInterstitial("interstitial-ads"));

        // The app-exit ad does not finish the activity at once. The finish is posted and happens
        // only when the looper idles.
        assertTrue(Gateway.showInterstitial("app-exit-ads"));
        assertFalse(activity.isFinishing());
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreAppsButtonShowsAndHides() {
        // The more-apps button is found by type among the content view's children. It starts out
        // GONE until ads:show.
        Button button = moreAppsButton((ViewGroup) activity.findViewById(android.R.id.content));
        assertEquals(View.GONE, button.getVisibility());
        assertTrue(Gateway.moreAppsDoAction("ads:show"));
        assertEquals(View.VISIBLE, button.getVisibility());
        assertTrue(Gateway.moreAppsDoAction("ads:hide"));
        assertEquals(View.GONE, button.getVisibility());
        assertFalse(Gateway.moreAppsDoAction("developer:is-allow"));
    }

    /**
     * Returns the first Button child of the content view, or fails the test with an AssertionError
     * when there is none.
     */
    private static Button moreAppsButton(ViewGroup content) {
        for (int i = 0; i < content.getChildCount(); ++i) {
            if (content.getChildAt(i) instanceof Button) return (Button) content.getChildAt(i);
        }
        throw new AssertionError("no more-apps button");
    }

    @Test
    public void rewardedVideoReachesTheNativeSide() {
        // Chartboost posts display, complete, dismiss and close in one run, but only the
        // completion reaches the native side. The idle must come before the list is checked.
        assertTrue(Gateway.rewardedVideoDoAction("is-ready"));
        assertTrue(Gateway.rewardedVideoDoAction("play"));
        ShadowLooper.idleMainLooper();
        assertEquals("[didCompleteRewardedVideo]", GameNative.calls.toString());
    }

    @Test
    public void analyticsSendsAnAppViewAndAnEvent() {
        Gateway.logAppView("main-menu");
        Gateway.logEvent("level", "won", "forest", "12");
        // Each hit is checked through the lines logged under the GAv4 tag: the app view first,
        // then the event with its category, action, label and value.
        assertEquals(2, ShadowLog.getLogsForTag("GAv4").size());
        assertTrue(ShadowLog.getLogsForTag("GAv4").get(0).msg.contains("screen=main-menu {type=appview}"));
        assertTrue(ShadowLog.getLogsForTag("GAv4").get(1).msg
                .contains("{type=event, category=level, action=won, label=forest, value=12}"));
    }

    @Test
    public void openUrlStartsAViewIntent() {
        Application.openURL("https://example.org/game");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/game", intent.getDataString());
    }

    @Test
    public void messageShowsANonCancelableDialog() {
        Application.showMessage("Saved");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog cannot be cancelled, so the negative button is the way out. The idle lets the
        // dismissal finish.
        assertTrue(dialog.isShowing());
        assertEquals("Saved", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void appInfoComesFromTheInstalledPackage() {
        // The version is set on the package info that Robolectric keeps for the installed app. A
        // match therefore shows that getApplicationVersion reads the package manager.
        shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).versionName = "2.5";
        assertEquals(activity.getPackageName(), Application.getApplicationBundleId());
        assertEquals("2.5", Application.getApplicationVersion());
    }

    @Test
    public void deviceAttributes() {
        // A known ANDROID_ID lets the DeviceId result be compared exactly.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "5e7a");
        assertEquals("5e7a", Device.getDeviceAttrByKey("DeviceId"));
        // DeviceName joins manufacturer, model, device and product with "::" between them.
        assertEquals(Build.MANUFACTURER + "::" + Build.MODEL + "::" + Build.DEVICE + "::" + Build.PRODUCT,
                Device.getDeviceAttrByKey("DeviceName"));
        assertEquals(Build.VERSION.RELEASE, Device.getDeviceAttrByKey("SystemVersion"));
    }

    @Test
    public void ratePromptButtonsReachTheNativeSide() {
        AppRater.showPromptDialog("Rate us", "Enjoying it?", "Sure", "Later");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate us", shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        // Positive maps to Button::Yes and negative to Button::No, recorded in press order. The
        // second prompt is shown only after the first is answered.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRater.showPromptDialog("Rate us", "Enjoying it?", "Sure", "Later");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("[clickOnButton Button::Yes, clickOnButton Button::No]", GameNative.calls.toString());
    }
}
