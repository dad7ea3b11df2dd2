/*
 * An alert with a leave button and a stay button. Only leave calls onConfirm; stay just dismisses
 * the alert, as any alert button does, and the form stays open.
 */
package com.hjq.ui.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.hjq.http.R;

/**
 * Asks whether to leave the form, whose typed details would be lost.
 */
public class InformBackDialog extends AlertDialog {

    public InformBackDialog(Context context, OnClickListener listener) {
        super(context);
        setTitle(R.string.inform_back_title);
        setMessage(context.getString(R.string.inform_back_message));
        // onConfirm runs after the button press, as the dialog is being dismissed.
        setButton(BUTTON_POSITIVE, context.getString(R.string.inform_back_leave), (dialog, which) -> listener.onConfirm());
        setButton(BUTTON_NEGATIVE, context.getString(R.string.inform_back_stay), (dialog, which) -> { });
    }

    /** Called when the user chooses to leave. */
    public interface OnClickListener {
        void onConfirm();
    }
}
