/*
 * Decides whether an interstitial can be shown and shows one, for two kinds keyed by a sub-action
 * name: "interstitial-ads" may use Chartboost, AppNext or StartApp, while "app-exit-ads" use
 * StartApp only. Unknown names return false from both entry points. The readiness check asks
 * networks in a fixed order and stops at the first ready one, while showing tries them in shuffled
 * order and stops at the first that accepts.
 */
package com.dalratia.AdsManagerJavaSide;

public class AdInterstitial extends Core {
    //--------------------------------------------------------------------------------------------//

    protected static String TAG = "AdInterstitial";

    //--------------------------------------------------------------------------------------------//

    public static boolean isAllowToShowInterstitial(String subActionName) {
        logDebugExec(TAG, "isAllowToShowInterstitial", subActionName);

        // A null name throws NullPointerException because equals is called on it.
        if (subActionName.equals("interstitial-ads")) {
            return isAllowToShowInterstitial_standard();
        }
        if (subActionName.equals("app-exit-ads")) {
            return isAllowToShowInterstitial_appExitAds();
        }
        return false;
    }

    private static boolean isAllowToShowInterstitial_standard() {
        logDebugExec(TAG, "isAllowToShowInterstitial_standard");

        // True as soon as any network reports ready; the order here only decides which networks
        // get queried.
        if (AdnetChartboost.isInterstitialReady()) return true;
        if (AdnetAppNext.isInterstitialReady())  return true;
        if (AdnetStartApp.isInterstitialReady()) return true;

        return false;
    }

    private static boolean isAllowToShowInterstitial_appExitAds() {
        logDebugExec(TAG, "isAllowToShowInterstitial_appExitAds");

        if (AdnetStartApp.isAppExitAdsReady()) return true;

        return false;
    }

    //--------------------------------------------------------------------------------------------//

    public static boolean showInterstitial(String subActionName) {
        logDebugExec(TAG, "showInterstitial", subActionName);

        if (subActionName.equals("interstitial-ads")) {
            return showInterstitial_standard();
        }
        if (subActionName.equals("app-exit-ads")) {
            return showInterstitial_appExitAds();
        }
        return false;
    }

    private static boolean showInterstitial_standard() {
        logDebugExec(TAG, "showInterstitial_standard");

        AdNetwork sequence[] = {
                AdNetwork.CHARTBOOST,
                AdNetwork.APPNEXT,
                AdNetwork.STARTAPP
        };

        // Shuffling spreads impressions across networks instead of favoring the first listed.
        Utils.shuffleArray(sequence);

        boolean isRequestAccepted = false;
        // Stops at the first network that accepts; if all three refuse, the method returns false.
        for (int i = 0; i < sequence.length; ++i) {
            boolean result = false;
            AdNetwork nextAdNetwork = sequence[i];

            if (nextAdNetwork == AdNetwork.CHARTBOOST) {
                result = AdnetChartboost.showInterstitial();
            } else
            if (nextAdNetwork == AdNetwork.APPNEXT) {
                result = AdnetAppNext.showInterstitial();
            } else
            if (nextAdNetwork == AdNetwork.STARTAPP) {
                result = AdnetStartApp.showInterstitial();
            }

            if (result) {
                isRequestAccepted = true;
                break;
            }
        }

        return isRequestAccepted;
    }

    private static boolean showInterstitial_appExitAds() {
        logDebugExec(TAG, "showInterstitial_appExitAds");

        if (AdnetStartApp.showAppExitAds()) return true;

        return false;
    }

    //--------------------------------------------------------------------------------------------//
}
