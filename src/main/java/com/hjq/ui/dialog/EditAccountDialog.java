/*
 * Lets the user edit the saved account details of one channel. The constructor loads the saved
 * bean from AssetsManager, fills four fields and hides the account field for channels other than
 * yoomoney, qiwi and pix. Save copies the trimmed texts back into the same bean, stores it, hides
 * the keyboard, closes the dialog and then calls onConfirm.
 */
package com.hjq.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.bean.WithdrawInfoBean;
import com.hjq.http.R;
import com.hjq.model.AssetsManager;

/**
 * Edits and saves the account details of one channel, then tells the listener.
 */
public class EditAccountDialog extends Dialog {

    /**
     * context builds the dialog; activity is used only to hide the soft keyboard on save.
     */
    public EditAccountDialog(Context context, Activity activity, String channelName, OnClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_edit_account);

        WithdrawInfoBean bean = AssetsManager.INSTANCE.getChannelUserInfo(channelName);
        EditText nameEdit = findViewById(R.id.edit_account_name);
        EditText phoneEdit = findViewById(R.id.edit_account_phone);
        EditText emailEdit = findViewById(R.id.edit_account_email);
        EditText accountEdit = findViewById(R.id.edit_account_account);

        nameEdit.setText(bean.getName());
        phoneEdit.setText(bean.getPhone());
        emailEdit.setText(bean.getEmail());
        accountEdit.setText(bean.getAccountID());
        // Only the channels whose form has an account field show it here.
        if (!channelName.matches("(?i)yoomoney|qiwi|pix")) {
            findViewById(R.id.edit_account_account_label).setVisibility(View.GONE);
            // The hidden field still holds the saved account, so saving any other channel writes
            // that value back unchanged.
            accountEdit.setVisibility(View.GONE);
        }

        findViewById(R.id.edit_account_save).setOnClickListener(v -> {
            bean.setName(nameEdit.getText().toString().trim());
            bean.setPhone(phoneEdit.getText().toString().trim());
            bean.setEmail(emailEdit.getText().toString().trim());
            // A cleared field is saved as an empty string, not null.
            bean.setAccountID(accountEdit.getText().toString().trim());
            AssetsManager.INSTANCE.saveChannelUserInfo(bean, channelName);
            KeyboardUtils.hideSoftInput(activity);
            dismiss();
            // Runs after the save, so the listener reads the new details when it asks
            // AssetsManager.
            listener.onConfirm();
        });
    }

    /** Called after the edited details were saved. */
    public interface OnClickListener {
        void onConfirm();
    }
}
