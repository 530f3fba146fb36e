/*
 * Maps string actions to more-apps calls: "developer:" actions go to Chartboost and "ads:" actions
 * to AppNext, each returning that network's result. Any other name returns false, and a null name
 * throws NullPointerException.
 */
package com.dalratia.AdsManagerJavaSide;

public class AdMoreApps extends Core {
    //--------------------------------------------------------------------------------------------//

    protected static String TAG = "AdMoreApps";

    //--------------------------------------------------------------------------------------------//

    public static boolean doAction(String actionName) {
        if (actionName.equals("developer:is-allow")) return doAction_developer_isAllow();
        if (actionName.equals("developer:show"))     return doAction_developer_show();
        if (actionName.equals("ads:is-allow"))       return doAction_ads_isAllow();
        if (actionName.equals("ads:show"))           return doAction_ads_show();
        // Hiding goes to AppNext only; there is no matching hide action for the developer variant.
        if (actionName.equals("ads:hide"))           return doAction_ads_hide();

        return false;
    }

    /**
     * The developer actions write no debug log line, unlike the ads actions.
     */
    private static boolean doAction_developer_isAllow() {
        return AdnetChartboost.isMoreAppReady();
    }

    private static boolean doAction_developer_show() {
        return AdnetChartboost.showMoreApps();
    }

    private static boolean doAction_ads_isAllow() {
        logDebugExec(TAG, "doAction_ads_isAllow");

        return AdnetAppNext.isMoreAppsReady();
    }

    private static boolean doAction_ads_show() {
        logDebugExec(TAG, "doAction_ads_show");

        return AdnetAppNext.showMoreApps();
    }

    private static boolean doAction_ads_hide() {
        logDebugExec(TAG, "doAction_ads_hide");

        return AdnetAppNext.hideMoreApps();
    }
}
