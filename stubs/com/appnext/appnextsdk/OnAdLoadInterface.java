// Plain stand-in for the AppNext SDK (an ad service that can't be had here): a callback.
package com.appnext.appnextsdk;

public interface OnAdLoadInterface {
    void adLoaded();
}
