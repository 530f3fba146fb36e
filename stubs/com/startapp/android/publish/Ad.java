// Plain stand-in for the StartApp SDK (an ad service that can't be had here): the ad that the
// display callbacks carry.
package com.startapp.android.publish;

public class Ad {
}
