// Plain stand-in for the AdMob SDK (an ad service that can't be had here): the banner size.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
