/*
 * Static helpers open a URL, show a one-button message dialog and read the app's package name and
 * version name. All of them go through the activity held by Cfg, so an activity must be bound
 * before any call. The two getters swallow any failure and fall back to a fixed string instead.
 */
package com.dalratia.DalratiaLibrary;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class Application {

    public static void openURL(String url) {
        // The URI goes to the system with the standard view action. startActivity throws if no app
        // can handle it, and nothing here catches that.
        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        Cfg.sharedActivity().startActivity(viewIntent);
    }

    public static void showMessage(final String message) {
        // Dialogs must be built on the UI thread, so this method can be called from any thread.
        Cfg.sharedActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Cfg.sharedActivity());

                alertDialogBuilder.setMessage(message);
                // Because it isn't cancelable, the back key and outside taps don't close it; only
                // OK does.
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setNegativeButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder.create();

                // show it
                alertDialog.show();
            }
        });
    }

    public static String getApplicationBundleId() {
        // This value is returned unchanged if the package lookup throws.
        String result = "x";
        try {
            result = Cfg.sharedActivity().getPackageManager().getPackageInfo(Cfg.sharedActivity().getPackageName(), 0).packageName;
        }
        catch (Exception ex) {}
        return result;
    }

    public static String getApplicationVersion() {
        String result = "x";
        try {
            result = Cfg.sharedActivity().getPackageManager().getPackageInfo(Cfg.sharedActivity().getPackageName(), 0).versionName;
        }
        catch (Exception ex) {}
        return result;
    }
}
