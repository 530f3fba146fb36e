/*
 * Lets any thread call the ad and analytics components on the activity's UI thread. Each method
 * wraps the work in a FutureTask and posts it with runOnUiThread. The boolean queries then block
 * on get until the task has run, carrying the result back as "1" or "0". An exception thrown
 * inside the task surfaces as ExecutionException and becomes false. The two analytics methods post
 * the task and return without waiting.
 */
package com.dalratia.AdsManagerJavaSide;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class Gateway extends Core {

    protected static String TAG = "Gateway";

    public static boolean bannerDoAction(final String action) {
        logDebugExec(TAG, "bannerDoAction", action);
        FutureTask<String> futureTask = new FutureTask<String>(new Callable<String>() {
            public String call() throws Exception {
                return AdBanner.doAction(action) ? "1" : "0";
            }});
        try {
            AdsManager.activity().runOnUiThread(futureTask);
            // get blocks the calling thread until the UI thread finishes the task. runOnUiThread
            // runs the task immediately when called from the UI thread, so get never waits on its
            // own thread there.
            return futureTask.get().equals("1");
        } catch (InterruptedException e) {
        } catch (ExecutionException e) {
        }
        return false;
    }

    public static boolean isAllowToShowInterstitial(final String interstitialType) {
        logDebugExec(TAG, "isAllowToShowInterstitial", interstitialType);
        FutureTask<String> futureTask = new FutureTask<String>(new Callable<String>() {
            public String call() throws Exception {
                return AdInterstitial.isAllowToShowInterstitial(interstitialType) ? "1" : "0";
            }});
        try {
            AdsManager.activity().runOnUiThread(futureTask);
            return futureTask.get().equals("1");
        } catch (InterruptedException e) {
        } catch (ExecutionException e) {
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean showInterstitial(final String interstitialType) {
        logDebugExec(TAG, "showInterstitial", interstitialType);
        FutureTask<String> futureTask = new FutureTask<String>(new Callable<String>() {
            public String call() throws Exception {
                return AdInterstitial.showInterstitial(interstitialType) ? "1" : "0";
            }});
        try {
            AdsManager.activity().runOnUiThread(futureTask);
            return futureTask.get().equals("1");
        } catch (InterruptedException e) {
        } catch (ExecutionException e) {
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean moreAppsDoAction(final String action) {
        logDebugExec(TAG, "moreAppsDoAction", action);
        FutureTask<String> futureTask = new FutureTask<String>(new Callable<String>() {
            public String call() throws Exception {
                return AdMoreApps.doAction(action) ? "1" : "0";
            }});
        try {
            AdsManager.activity().runOnUiThread(futureTask);
            return futureTask.get().equals("1");
        } catch (InterruptedException e) {
        } catch (ExecutionException e) {
        }
        return false;
    }

    public static boolean rewardedVideoDoAction(final String action) {
        logDebugExec(TAG, "rewardedVideoDoAction", action);
        FutureTask<String> futureTask = new FutureTask<String>(new Callable<String>() {
            public String call() throws Exception {
                return AdRewardedVideo.doAction(action) ? "1" : "0";
            }});
        try {
            AdsManager.activity().runOnUiThread(futureTask);
            return futureTask.get().equals("1");
        } catch (InterruptedException e) {
        } catch (ExecutionException e) {
        }
        return false;
    }

    public static void logAppView(final String pageId) {
        logDebugExec(TAG, "logAppView");
        FutureTask<String> futureTask = new FutureTask<String>(new Callable<String>() {
            public String call() throws Exception {
                Analytics.logAppView(pageId);
                return "1";
            }});
        try {
            // The task is not waited on, so the caller returns before the screen view is sent and
            // never sees an exception thrown inside the task.
            AdsManager.activity().runOnUiThread(futureTask);
        } catch (Exception e) {
        }
    }

    public static void logEvent(final String category, final String action,
            final String label, final String value) {
        logDebugExec(TAG, "logEvent");
        FutureTask<String> futureTask = new FutureTask<String>(new Callable<String>() {
            public String call() throws Exception {
                Analytics.logEvent(category,action,label,value);
                return "1";
            }});
        try {
            AdsManager.activity().runOnUiThread(futureTask);
        } catch (Exception e) {
        }
    }
}
