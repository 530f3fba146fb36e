/*
 * Answers whether a rewarded video is ready and plays one using Chartboost or Vungle. "is-ready"
 * is true if either network reports ready, and "play" tries both in shuffled order, stopping at
 * the first that accepts; other action names return false. Two native methods are declared for
 * reporting a video's outcome.
 */
package com.dalratia.AdsManagerJavaSide;

public class AdRewardedVideo extends Core {
    //--------------------------------------------------------------------------------------------//

    protected static String TAG = "AdRewardedVideo";

    //--------------------------------------------------------------------------------------------//

    public static boolean doAction(String actionName) {
        if (actionName.equals("is-ready")) {
            return doAction_isReady();
        }
        if (actionName.equals("play")) {
            return doAction_play();
        }

        return false;
    }

    private static boolean doAction_isReady() {
        logDebugExec(TAG, "doAction_isReady");

        // Checked in a fixed order; the first ready network ends the check.
        if (AdnetChartboost.isRewardedVideoReady()) {
            return true;
        }
        if (AdnetVungle.isRewardedVideoReady()) {
            return true;
        }

        return false;
    }

    private static boolean doAction_play() {
        logDebugExec(TAG, "doAction_play");

        AdNetwork sequence[] = {
                AdNetwork.CHARTBOOST,
                AdNetwork.VUNGLE
        };

        Utils.shuffleArray(sequence);

        boolean isRequestAccepted = false;
        for (int i = 0; i < sequence.length; ++i) {
            boolean result = false;
            AdNetwork nextAdNetwork = sequence[i];

            // Two separate ifs rather than else-if, but each element matches only one branch, so
            // at most one network is asked per pass.
            if (nextAdNetwork == AdNetwork.CHARTBOOST) {
                result = AdnetChartboost.playRewardedVideo();
            }
            if (nextAdNetwork == AdNetwork.VUNGLE) {
                result = AdnetVungle.playRewardedVideo();
            }

            if (result) {
                isRequestAccepted = true;
                break;
            }
        }

        return isRequestAccepted;
    }

    //--------------------------------------------------------------------------------------------//

    static protected native void didFailedRewardedVideo();

    /**
     * Both methods are native, so a native library must be loaded before they are called or Java
     * throws UnsatisfiedLinkError.
     */
    static protected native void didCompleteRewardedVideo();

    //--------------------------------------------------------------------------------------------//
}
