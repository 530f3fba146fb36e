/*
 * Holds every tunable setting as mutable static fields: credential strings that start as null and
 * are filled in by init, the banner size and refresh timeout, and one enable flag per format. A
 * format appears only when its network's ids are set and its own flag is true. AdsManager.onCreate
 * calls init before any network reads these fields.
 */
package com.dalratia.AdsManagerJavaSide;

import com.google.android.gms.ads.AdSize;

public class Config {

    public static int BannersAutoRefreshTimeout = 150;

    // GoogleAnalytics
    public static String GoogleAnalytics_appId = null;

    // AdMob
    public static String Admob_appId = null;
    public static AdSize Admob_banner_size = AdSize.SMART_BANNER;

    // AppNext
    public static String AppNext_interstitial_placementId = null;
    public static String AppNext_moreApps_placementId = null;
    public static AdnetAppNext.MoreAppsType AppNext_moreApps_type = AdnetAppNext.MoreAppsType.MoreGamesTopLeft;

    // Chartboost
    public static String Chartboost_appId = null;
    public static String Chartboost_signature = null;

    // StartApp
    public static String StartApp_appId = null;
    public static String StartApp_developerId = null;

    // Vungle
    public static String Vungle_appId = null;

    // Network Enabled only if ID is not null, this is only the Feature Enabling

    public static boolean Admob_banner_enabled = true;

    public static boolean StartApp_banner_enabled = true;

    public static boolean AppNext_interstitial_enabled = true;
    public static boolean Chartboost_interstitial_enabled = true;
    /**
     * Off by default, so AdnetStartApp creates no interstitial object unless this is set to true
     * before AdsManager.onCreate runs.
     */
    public static boolean StartApp_interstitial_enabled = false;
    public static boolean StartApp_appExitAd_enabled = true;

    public static boolean AppNext_moreApps_enabled = true;
    public static boolean Chartboost_moreApps_enabled = false;

    /**
     * With this false, the Chartboost delegate is never installed, which leaves Vungle as the only
     * rewarded-video source that reports to AdRewardedVideo.
     */
    public static boolean Chartboost_rewardedVideo_enabled = false;
    public static boolean Vungle_rewardedVideo_enabled = true;



    /**
     * Overwrites every id field, so ids assigned before AdsManager.onCreate are lost and must be
     * set here. The enable flags are left alone, so they can be changed beforehand.
     */
    public static void init() {
        GoogleAnalytics_appId = "YOUR_GOOGLE_ANALYTICS_TRACKING_ID";

        Admob_appId = "YOUR_ADMOB_AD_UNIT_ID";

        AppNext_interstitial_placementId = "YOUR_APPNEXT_INTERSTITIAL_PLACEMENT_ID";
        AppNext_moreApps_placementId = "YOUR_APPNEXT_MOREAPPS_PLACEMENT_ID";

        Chartboost_appId = "YOUR_CHARTBOOST_APP_ID";
        Chartboost_signature = "YOUR_CHARTBOOST_APP_SIGNATURE";

        StartApp_appId = "YOUR_STARTAPP_APP_ID";
        StartApp_developerId = "YOUR_STARTAPP_DEVELOPER_ID";

        Vungle_appId = "YOUR_VUNGLE_APP_ID";
    }
}
