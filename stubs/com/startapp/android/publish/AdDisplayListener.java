// Plain stand-in for the StartApp SDK (an ad service that can't be had here): the display
// callbacks.
package com.startapp.android.publish;

public interface AdDisplayListener {
    void adHidden(Ad ad);

    void adDisplayed(Ad ad);

    void adClicked(Ad ad);
}
