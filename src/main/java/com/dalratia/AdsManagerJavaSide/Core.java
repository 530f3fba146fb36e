/*
 * Base class that gives every component a shared logDebugExec. Its body is empty, so all logging
 * calls have no effect.
 */
package com.dalratia.AdsManagerJavaSide;

public class Core {

    protected static void logDebugExec(String tag, String message) {
        logDebugExec(tag, message, "");
    }
    protected static void logDebugExec(String tag, String message, String extendedMsg) {
    }
}
