/*
 * Holds typed references to the views of the withdraw form layout. Each view is looked up once by
 * id in the private constructor, so screens use fields instead of repeated findViewById calls.
 * Only inflate builds an instance, and getRoot gives the inflated tree to show. Several fields are
 * named for their role rather than their id; the comments below give the id where the two differ.
 * FormTest and SideActionsTest reach the same views by id.
 */
package u3007ou30070Ou30070O;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.http.R;

/**
 * The views of res/layout/withdraw_inform_ar.xml, the withdraw form.
 */
public final class WithdrawInformArBinding {
    /**
     * This is the layout's root; the cast in inflate needs it to be a FrameLayout.
     */
    private final FrameLayout rootView;
    public final TextView submitButton;
    public final TextView phoneCodeView;
    public final EditText phoneEdit;
    public final EditText nameEdit;
    public final EditText emailEdit;
    public final EditText accountEdit;
    public final LinearLayout inputLayout;
    public final LinearLayout editLayout;
    public final FrameLayout nameBg;
    public final LinearLayout phoneBg;
    public final FrameLayout emailBg;
    public final FrameLayout accountBg;
    public final TextView confirmButton;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView giftCardTip;
    public final ImageView channelIcon;
    public final TextView feeText;
    public final TextView downloadLinkLayout;
    public final TextView downloadLinkTip;
    public final ImageView channelImage;
    public final TextView accountLabel;
    public final TextView accountErrorView;
    public final TextView phoneErrorView;
    public final TextView emailErrorView;
    public final TextView tipText;
    public final LinearLayout coinLayout;
    public final TextView costText;
    public final TextView amountText;
    public final View questionLayout;
    public final TextView phoneQuestionButton;
    public final LinearLayout phoneCodeLayout;
    public final LinearLayout questionContent;

    /**
     * No lookup is checked, so an id missing from the layout leaves its field null.
     */
    private WithdrawInformArBinding(FrameLayout rootView) {
        this.rootView = rootView;
        submitButton = rootView.findViewById(R.id.inform_ar_submit);
        phoneCodeView = rootView.findViewById(R.id.inform_ar_phone_code);
        phoneEdit = rootView.findViewById(R.id.inform_ar_phone_edit);
        nameEdit = rootView.findViewById(R.id.inform_ar_name_edit);
        emailEdit = rootView.findViewById(R.id.inform_ar_email_edit);
        accountEdit = rootView.findViewById(R.id.inform_ar_account_edit);
        // FormTest expects this view to be GONE when the saved details are complete.
        inputLayout = rootView.findViewById(R.id.inform_ar_input_layout);
        // Id inform_ar_edit. When details are saved, a tap on it opens the dialog that edits them.
        editLayout = rootView.findViewById(R.id.inform_ar_edit);
        nameBg = rootView.findViewById(R.id.inform_ar_name_bg);
        phoneBg = rootView.findViewById(R.id.inform_ar_phone_bg);
        emailBg = rootView.findViewById(R.id.inform_ar_email_bg);
        accountBg = rootView.findViewById(R.id.inform_ar_account_bg);
        // Id dialog_account_back. In SideActionsTest a tap on it hides questionContent.
        confirmButton = rootView.findViewById(R.id.dialog_account_back);
        // Id inform_ar_back. FormTest expects scaleX -1 here under a right-to-left locale, and a
        // tap closes a form that has nothing typed in it.
        leftIcon = rootView.findViewById(R.id.inform_ar_back);
        rightIcon = rootView.findViewById(R.id.inform_ar_right_icon);
        giftCardTip = rootView.findViewById(R.id.inform_ar_gift_card_tip);
        channelIcon = rootView.findViewById(R.id.inform_ar_channel_icon);
        feeText = rootView.findViewById(R.id.inform_ar_fee);
        // Id inform_ar_links_2; it is a TextView despite the field name. A tap starts a view
        // intent, or shows a toast when no app can handle it.
        downloadLinkLayout = rootView.findViewById(R.id.inform_ar_links_2);
        downloadLinkTip = rootView.findViewById(R.id.inform_ar_download_tip);
        channelImage = rootView.findViewById(R.id.inform_ar_channel_image);
        accountLabel = rootView.findViewById(R.id.inform_ar_account_label);
        accountErrorView = rootView.findViewById(R.id.inform_ar_account_error);
        phoneErrorView = rootView.findViewById(R.id.inform_ar_phone_error);
        emailErrorView = rootView.findViewById(R.id.inform_ar_email_error);
        // Id inform_ar_use; a tap opens the guide.
        tipText = rootView.findViewById(R.id.inform_ar_use);
        coinLayout = rootView.findViewById(R.id.inform_ar_coin_layout);
        costText = rootView.findViewById(R.id.inform_ar_cost);
        amountText = rootView.findViewById(R.id.inform_ar_amount);
        // Id inform_ar_mask, typed only as View; a tap on it hides questionContent.
        questionLayout = rootView.findViewById(R.id.inform_ar_mask);
        // Id inform_ar_photo_question; a tap shows questionContent.
        phoneQuestionButton = rootView.findViewById(R.id.inform_ar_photo_question);
        // Id inform_ar_photo_code_view; a tap opens the country picker.
        phoneCodeLayout = rootView.findViewById(R.id.inform_ar_photo_code_view);
        questionContent = rootView.findViewById(R.id.inform_ar_question_content);
    }

    public static WithdrawInformArBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so the root's layout_ attributes get no
        // LayoutParams until the root is attached. A root of any other type throws
        // ClassCastException.
        return new WithdrawInformArBinding((FrameLayout) inflater.inflate(R.layout.withdraw_inform_ar, null, false));
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
