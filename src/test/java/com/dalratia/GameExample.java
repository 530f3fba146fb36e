/*
 * Walks through every job once and prints one line per call, so the output shows each call's
 * return and what it set off. print gets the result before it idles the main looper. Each line
 * therefore shows the call's direct return, and whatever the call posted runs before the next
 * call. Banner requests are started before hide and show and stopped afterwards. The app-exit
 * interstitial comes last because it leaves the activity finishing.
 */
package com.dalratia;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import com.dalratia.AdsManagerJavaSide.AdsManager;
import com.dalratia.AdsManagerJavaSide.Gateway;
import com.dalratia.DalratiaLibrary.Application;
import com.dalratia.DalratiaLibrary.Device;
import com.dalratia.DalratiaLibrary.extensions.AppRater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: plays the game's part once. GameActivity is started, then each job is called from the
 * main thread as the game's native code would, and each call is printed with its result.
 * Run with: mvn -q test -Dtest=GameExample -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    private static void print(String call, Object result) {
        ShadowLooper.idleMainLooper();
        System.out.println(call + " -> " + result);
    }

    @Test
    public void play() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        print("GameActivity started", activity);

        for (String action : new String[] {"start-requests", "hide", "show", "stop-requests"}) {
            print("Gateway.bannerDoAction(" + action + ")", Gateway.bannerDoAction(action));
        }
        print("Gateway.isAllowToShowInterstitial(interstitial-ads)",
                Gateway.isAllowToShowInterstitial("interstitial-ads"));
        print("Gateway.showInterstitial(interstitial-ads)", Gateway.showInterstitial("interstitial-ads"));
        // The call goes straight to AdsManager, not through the activity. True means an ad shown
        // just before took the key.
        print("back key consumed by an ad", AdsManager.onBackPressed(activity));
        for (String action : new String[] {"developer:is-allow", "ads:is-allow", "ads:show", "ads:hide"}) {
            print("Gateway.moreAppsDoAction(" + action + ")", Gateway.moreAppsDoAction(action));
        }
        print("Gateway.rewardedVideoDoAction(is-ready)", Gateway.rewardedVideoDoAction("is-ready"));
        print("Gateway.rewardedVideoDoAction(play)", Gateway.rewardedVideoDoAction("play"));

        Gateway.logAppView("main-menu");
        print("Gateway.logAppView(main-menu)", "sent");
        Gateway.logEvent("level", "won", "forest", "12");
        print("Gateway.logEvent(level, won, forest, 12)", "sent");

        Application.openURL("https://example.org/game");
        // openURL starts a view intent through the activity, so the intent is read back from the
        // activity's shadow.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        print("Application.openURL(https://example.org/game)", intent.getAction() + " " + intent.getData());
        Application.showMessage("Saved");
        // The message dialog is the latest AlertDialog that Robolectric recorded, and its shadow
        // returns the message text.
        print("Application.showMessage(Saved)",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        print("Application.getApplicationBundleId()", Application.getApplicationBundleId());
        print("Application.getApplicationVersion()", Application.getApplicationVersion());
        for (String key : new String[] {"DeviceId", "DeviceName", "SystemVersion"}) {
            print("Device.getDeviceAttrByKey(" + key + ")", Device.getDeviceAttrByKey(key));
        }

        AppRater.showPromptDialog("Rate us", "Enjoying it?", "Sure", "Later");
        print("AppRater.showPromptDialog(Rate us, Enjoying it?, Sure, Later)",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // The positive press reaches the native side through the Rater shadow, so GameNative.calls
        // then lists the recorded clickOnButton line.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        print("rate prompt: Sure pressed", GameNative.calls);

        print("Gateway.isAllowToShowInterstitial(app-exit-ads)",
                Gateway.isAllowToShowInterstitial("app-exit-ads"));
        print("Gateway.showInterstitial(app-exit-ads)", Gateway.showInterstitial("app-exit-ads"));
        // isFinishing is read after the previous print has idled the looper, so it reflects the
        // finish that the app-exit ad posted. Read right after showInterstitial, it would still be
        // false, as JobsTest checks.
        print("activity finishing", activity.isFinishing());
    }
}
