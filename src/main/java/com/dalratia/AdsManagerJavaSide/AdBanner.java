/*
 * Rotates one banner slot among ad networks on a timer and owns the full-screen holder layout that
 * network banners are added to. startRequests begins a cycle in which requestNextAdNetwork stops
 * the current network, tries the candidates in shuffled order, keeps the first that accepts, and
 * schedules itself again through a Handler: after Config.BannersAutoRefreshTimeout seconds if a
 * network accepted, or after 1 second if none did. A network's load failure can cut the wait short
 * through sendNextRequestOnPreviousAdFailed. Visibility is kept as a flag and applied to the
 * holder whenever the holder exists. All state is static and shared by every caller.
 */
package com.dalratia.AdsManagerJavaSide;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class AdBanner extends Core {
    //--------------------------------------------------------------------------------------------//

    protected static String TAG = "AdBanner";
    /**
     * Guards the cycle: set by startRequests, cleared by stopRequests, so repeated starts do not
     * run parallel rotations.
     */
    private static boolean _inProgress = false;
    private static Handler _reRequestHandler = null;
    private static Runnable _reRequestRunnable = null;
    /**
     * UNDEFINED whenever no network is running; requestNextAdNetwork_stopActiveRequests resets it
     * after stopping the current one.
     */
    private static AdNetwork _activeAdNetwork = AdNetwork.UNDEFINED;
    /**
     * Starts true, so a holder created before any show or hide call is visible.
     */
    private static boolean _bannerIsVisible = true;
    private static RelativeLayout _bannerHolderLayout = null;

    //--------------------------------------------------------------------------------------------//

    public static boolean doAction(String action) {
        // Unknown actions return false; a null action throws NullPointerException because equals
        // is called on it.
        if (action.equals("start-requests")) {
            return startRequests();
        }
        if (action.equals("stop-requests")) {
            return stopRequests();
        }
        if (action.equals("show")) {
            return showBanner();
        }
        if (action.equals("hide")) {
            return hideBanner();
        }
        return false;
    }

    //--------------------------------------------------------------------------------------------//

    public static boolean startRequests() {
        logDebugExec(TAG, "startRequests");

        if (_inProgress == false) {
            _inProgress = true;
            requestNextAdNetwork();
        }

        return true;
    }

    public static boolean stopRequests() {
        logDebugExec(TAG, "stopRequests");

        if (_inProgress) {
            // Both steps are needed: stopping only the network would leave the pending runnable to
            // start a new rotation later.
            requestNextAdNetwork_stopActiveRequests();
            cancelPostponeReRequestBanner();
            _inProgress = false;
        }

        return true;
    }

    public static boolean showBanner() {
        logDebugExec(TAG, "showBanner");

        _bannerIsVisible = true;
        updateBannerVisibleState();

        return true;
    }

    public static boolean hideBanner() {
        logDebugExec(TAG, "hideBanner");

        _bannerIsVisible = false;
        updateBannerVisibleState();

        return true;
    }

    //--------------------------------------------------------------------------------------------//

    public static void sendNextRequestOnPreviousAdFailed() {
        logDebugExec(TAG, "sendNextRequestOnPreviousAdFailed");

        // Goes through the same Handler path, so it replaces any pending long refresh timer and
        // the next network is tried about a second later.
        int delayToASAP = 1;
        postponeReRequestBannerWithDelay(delayToASAP);
    }

    public static RelativeLayout.LayoutParams getBannerPositionRules() {
        RelativeLayout.LayoutParams positionRule = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        // Together with ALIGN_PARENT_TOP this places the banner at the top center of the holder.
        positionRule.addRule(RelativeLayout.CENTER_HORIZONTAL);
        positionRule.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        return positionRule;
    }

    //--------------------------------------------------------------------------------------------//

    private static void requestNextAdNetwork() {
        logDebugExec(TAG, "requestNextAdNetwork");

        // Only one network may hold the slot, so the previous one is stopped before candidates are
        // tried.
        requestNextAdNetwork_stopActiveRequests();

        AdNetwork sequence[] = {
                AdNetwork.ADMOB,
                AdNetwork.STARTAPP
        };

        // A new random order each round keeps either network from always being asked first.
        Utils.shuffleArray(sequence);

        boolean adNetworkStartedRequests = false;
        // The first network whose startRequests returns true stays in _activeAdNetwork; each
        // refusal resets it, so if both refuse it ends as UNDEFINED.
        for (int i = 0; i < sequence.length; ++i) {
            _activeAdNetwork = sequence[i];

            switch (_activeAdNetwork) {
                case ADMOB:
                    adNetworkStartedRequests = AdnetAdmob.startRequests();
                    break;

                case STARTAPP:
                    adNetworkStartedRequests = AdnetStartApp.startRequests();
                    break;
            }

            if (adNetworkStartedRequests) {
                break;
            } else {
                _activeAdNetwork = AdNetwork.UNDEFINED;
            }
        }

        // Example: both networks refuse, so the retry comes after 1 second; if one accepts, the
        // next rotation waits Config.BannersAutoRefreshTimeout seconds.
        int nextRequestSeconds = 1;
        if (adNetworkStartedRequests) {
            nextRequestSeconds = Config.BannersAutoRefreshTimeout;
        }
        postponeReRequestBannerWithDelay(nextRequestSeconds);
    }

    private static void requestNextAdNetwork_stopActiveRequests() {
        logDebugExec(TAG, "requestNextAdNetwork_stopActiveRequests");

        switch (_activeAdNetwork) {
            case ADMOB:
                AdnetAdmob.stopRequests();
                break;

            case STARTAPP:
                AdnetStartApp.stopRequests();
                break;
        }

        _activeAdNetwork = AdNetwork.UNDEFINED;
    }

    //--------------------------------------------------------------------------------------------//

    private static void postponeReRequestBannerWithDelay(int delayAfterAdSeconds) {
        logDebugExec(TAG, "postponeReRequestBannerWithDelay");

        // Keeps at most one pending re-request, whichever path schedules it.
        cancelPostponeReRequestBanner();

        _reRequestRunnable = new Runnable() {
            public void run() {
                requestNextAdNetwork();
            }
        };
        // A Handler made with no arguments binds to the calling thread's Looper, so the re-request
        // later runs on that thread, and a thread without a Looper makes this constructor throw.
        _reRequestHandler = new Handler();

        // Seconds become milliseconds, e.g. 30 becomes 30000.
        int delayAfterAdMs = delayAfterAdSeconds * 1000;
        _reRequestHandler.postDelayed(_reRequestRunnable, delayAfterAdMs);
    }

    private static void cancelPostponeReRequestBanner() {
        logDebugExec(TAG, "cancelPostponeReRequestBanner");

        // With nothing scheduled there is nothing to cancel, so the call is harmless when
        // repeated.
        if (_reRequestHandler != null) {
            _reRequestHandler.removeCallbacks(_reRequestRunnable);
            _reRequestHandler = null;
            _reRequestRunnable = null;
        }
    }

    //--------------------------------------------------------------------------------------------//

    public static RelativeLayout bannerHolderLayout() {
        logDebugExec(TAG, "bannerHolderLayout");

        // Created lazily once and added over the activity's existing content, filling it, so later
        // banners can be placed in it.
        if (_bannerHolderLayout == null) {
            Activity activity = AdsManager.activity();

            _bannerHolderLayout = new RelativeLayout(activity);
            RelativeLayout.LayoutParams rule = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            activity.addContentView(_bannerHolderLayout, rule);

            // Applies any show or hide request made before the holder existed.
            updateBannerVisibleState();
        }

        return _bannerHolderLayout;
    }

    public static void updateBannerVisibleState() {
        logDebugExec(TAG, "updateBannerVisibleState");

        // Without a holder only the flag is kept; bannerHolderLayout applies it at creation.
        // INVISIBLE hides the holder but keeps its layout space.
        if(_bannerHolderLayout != null) {
            int state = (_bannerIsVisible ? View.VISIBLE : View.INVISIBLE);
            bannerHolderLayout().setVisibility(state);
        }
    }

    //--------------------------------------------------------------------------------------------//
}
