/*
 * A two-button alert about the pending balance that a gap check found: the message shows
 * loadingBalance, the positive button reports true and the negative button reports false.
 */
package com.hjq.ui.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.hjq.http.R;
import com.hjq.http.bean.GapBean;

/**
 * Offers the pending (loading) balance for this withdrawal: use it (true) or not (false).
 */
public class GapDialog extends AlertDialog {

    public GapDialog(Context context, GapBean gapBean, OnClickListener listener) {
        super(context);
        // Touching outside doesn't close it. The back key can still cancel it, and then the
        // listener is not called.
        setCanceledOnTouchOutside(false);
        setTitle(R.string.gap_dialog_title);
        setMessage(context.getString(R.string.gap_dialog_message, gapBean.getLoadingBalance()));
        setButton(BUTTON_POSITIVE, context.getString(R.string.gap_dialog_use), (dialog, which) -> listener.OnClickEvent(true));
        setButton(BUTTON_NEGATIVE, context.getString(R.string.gap_dialog_decline), (dialog, which) -> listener.OnClickEvent(false));
    }

    /** Receives whether the user chose to use the pending balance. */
    public interface OnClickListener {
        void OnClickEvent(boolean isUse);
    }
}
