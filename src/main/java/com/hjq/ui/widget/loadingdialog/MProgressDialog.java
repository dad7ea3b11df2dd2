/*
 * Keeps one static ProgressDialog. Showing a new one first dismisses any previous one, so at most
 * one is on screen, and dismissProgress may be called any number of times.
 */
package com.hjq.ui.widget.loadingdialog;

import android.app.ProgressDialog;
import android.content.Context;

import com.hjq.ui.widget.loadingdialog.config.MDialogConfig;

/**
 * The one progress dialog of the app: a spinner with a text while a request runs.
 */
public class MProgressDialog {
    private static ProgressDialog dialog;

    public static void showProgress(Context context, String text, MDialogConfig config) {
        dismissProgress();
        // Shows an indeterminate spinner with no title; config.cancelable decides whether back
        // dismisses it.
        dialog = ProgressDialog.show(context, null, text, true, config.cancelable);
    }

    public static void dismissProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
