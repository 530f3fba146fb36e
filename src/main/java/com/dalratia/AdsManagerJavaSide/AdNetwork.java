/*
 * Identifies the supported ad networks; UNDEFINED means none is active.
 */
package com.dalratia.AdsManagerJavaSide;

public enum AdNetwork {
    UNDEFINED,
    ADMOB,
    APPNEXT,
    CHARTBOOST,
    STARTAPP,
    VUNGLE
}
