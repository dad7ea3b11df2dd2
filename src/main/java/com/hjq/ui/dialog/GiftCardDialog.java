/*
 * An alert that puts the order's card link and validity into the gift_card_message string; its
 * only button just closes it, since alert buttons dismiss the dialog by default.
 */
package com.hjq.ui.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.hjq.bean.OrderBean;
import com.hjq.http.R;

/**
 * Shows the link and validity of the gift card that a withdrawal returned.
 */
public class GiftCardDialog extends AlertDialog {

    public GiftCardDialog(Context context, OrderBean orderBean) {
        super(context);
        setTitle(R.string.gift_card_title);
        setMessage(context.getString(R.string.gift_card_message, orderBean.getCardLink(), orderBean.getCardValidity()));
        setButton(BUTTON_POSITIVE, context.getString(R.string.gift_card_close), (dialog, which) -> { });
    }
}
