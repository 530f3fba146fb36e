/*
 * Robolectric shadows take the place of the native rewarded-video and rate-prompt callbacks. Each
 * one appends a line to calls and prints it, so tests can see which callbacks fired and in what
 * order.
 */
package com.dalratia;

import com.dalratia.AdsManagerJavaSide.AdRewardedVideo;
import com.dalratia.DalratiaLibrary.extensions.AppRater;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's native side: Robolectric shadows that implement the project's three native
 * callbacks, each recording the call and printing one line.
 */
public class GameNative {
    /**
     * The list is static, so it gathers calls across tests in the same JVM. JobsTest clears it
     * before each test.
     */
    public static final List<String> calls = new ArrayList<String>();

    static void record(String call) {
        calls.add(call);
        System.out.println("native " + call);
    }

    @Implements(AdRewardedVideo.class)
    public static class RewardedVideo {
        @Implementation
        protected static void didCompleteRewardedVideo() {
            record("didCompleteRewardedVideo");
        }

        @Implementation
        protected static void didFailedRewardedVideo() {
            record("didFailedRewardedVideo");
        }
    }

    @Implements(AppRater.class)
    public static class Rater {
        @Implementation
        protected static void clickOnButton(String btnKey) {
            record("clickOnButton " + btnKey);
        }
    }
}
