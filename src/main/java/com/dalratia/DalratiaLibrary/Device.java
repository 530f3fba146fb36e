/*
 * Returns one device attribute picked by a string key: the Android ID, a joined device name, or
 * the OS release. Any other key yields an empty string.
 */
package com.dalratia.DalratiaLibrary;

import android.os.Build;
import android.provider.Settings;

public class Device {

    public static String getDeviceAttrByKey(String key) {
        String result = null;
        try {
            result = "";
            if (key.equals("DeviceId")) {
                result = Settings.Secure.getString(Cfg.sharedActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
                // ANDROID_ID can come back null, so a fixed placeholder is returned instead.
                if (result == null) {
                    result = "undefined";
                }
            }
            else if (key.equals("DeviceName")) {
                // Joins four build fields with "::", giving for example manufacturer A, model B,
                // device C and product D as A::B::C::D.
                result  = Build.MANUFACTURER;
                result += "::" + Build.MODEL;
                result += "::" + Build.DEVICE;
                result += "::" + Build.PRODUCT;
            }
            else if (key.equals("SystemVersion")) {
                result = String.valueOf(Build.VERSION.RELEASE);
            }
        }
        catch (Exception ex) {}
        return result;
    }
}
