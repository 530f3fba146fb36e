/*
 * Shows a two-button prompt with caller-supplied texts on the UI thread. It reports which button
 * was pressed to native code through clickOnButton.
 */
package com.dalratia.DalratiaLibrary.extensions;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dalratia.DalratiaLibrary.Cfg;

public class AppRater {

    public static void showPromptDialog(final String titleText, final String messageText, final String btnYesText,  final String btnNoText) {
        Cfg.sharedActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(Cfg.sharedActivity())
                .setTitle(titleText)
                .setMessage(messageText)
                .setPositiveButton(btnYesText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The fixed keys "Button::Yes" and "Button::No" tell the native side which
                        // choice was made, and the dialog closes itself after either click.
                        AppRater.clickOnButton("Button::Yes");
                    }
                })
                .setNegativeButton(btnNoText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppRater.clickOnButton("Button::No");
                    }
                })
                .setCancelable(false)
                .show();
            }
        });
    }

    /**
     * Implemented in a native library that must be loaded before a button is clicked, or the call
     * throws UnsatisfiedLinkError.
     */
    private static native void clickOnButton(String btnKey);
}
