/*
 * Collects and validates a user's name, phone, email and, for some payout channels, an account
 * number, then submits a withdrawal for the commodity passed in the launching intent.
 * startTheActivity puts the commodity, charge and channel into the intent and keeps the caller's
 * WithdrawCallback in a static field. onCreate wires the text watchers in initView before initData
 * loads the saved per-channel details, so any text set after that passes through those watchers.
 * The submit button runs syncGap, which may show a gap dialog first; clickCash then fills
 * withdrawBean and askCash sends it. Results reach the caller through the static callback and, on
 * success, open the order screen.
 */
package com.hjq.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.bean.ChannelBean;
import com.hjq.bean.OrderBean;
import com.hjq.bean.WithdrawInfoBean;
import com.hjq.bean.WithdrawRequestBean;
import com.hjq.http.EasyConfig;
import com.hjq.http.R;
import com.hjq.http.bean.ChargeBean;
import com.hjq.http.bean.Commoditys;
import com.hjq.http.bean.GapBean;
import com.hjq.http.bean.WithdrawBean;
import com.hjq.http.exception.ResultException;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.mainfun.MainFun;
import com.hjq.http.model2.HttpData;
import com.hjq.model.AssetsManager;
import com.hjq.model.OrderManager;
import com.hjq.model.RemoteManager;
import com.hjq.model.WithdrawModel;
import com.hjq.ui.dialog.EditAccountDialog;
import com.hjq.ui.dialog.GapDialog;
import com.hjq.ui.dialog.GiftCardDialog;
import com.hjq.ui.dialog.InformBackDialog;
import com.hjq.ui.widget.countrypicker.Country;
import com.hjq.ui.widget.countrypicker.Language;
import com.hjq.ui.widget.countrypicker.SelectCountryCallback;
import com.hjq.ui.widget.countrypicker.SelectCountryFragment;
import com.hjq.ui.widget.immer.ImmersionBar;
import com.hjq.ui.widget.loadingdialog.MProgressDialog;
import com.hjq.ui.widget.loadingdialog.config.MDialogConfig;
import com.hjq.util.AudioUtils;
import com.hjq.util.SPUtils;
import com.hjq.util.TransferUtil;
import com.hjq.util.Utils;

import java.util.HashMap;

import u300700oOOo.EmailValidator;

import u3007ou30070Ou30070O.WithdrawInformArBinding;

/**
 * Also acts as the click listener for the views registered in initView; the submit button uses its
 * own lambda instead.
 */
public class WithdrawInformArActivity extends AppCompatActivity implements View.OnClickListener {
    private WithdrawInformArBinding binding;

    /**
     * Accepted values of the form fields: each watcher writes the text here only when it passes
     * its check and writes an empty string otherwise, and every submit check treats the empty
     * string as missing.
     */
    private String phoneNum = "";
    private String userName = "";
    private String userEmail = "";
    private String accountId = "";
    /**
     * Used until initData replaces it with the saved or device-derived code; the phone watcher
     * applies extra first-digit rules for this value and for "62".
     */
    private String phoneCode = "971";

    private ChannelBean channelBean;
    private Commoditys commodity;
    private ChargeBean chargeBean;
    /**
     * Details stored for this channel by AssetsManager; a non-empty saved phone is what lets the
     * back actions close without asking.
     */
    private WithdrawInfoBean savedInfoBean;
    /**
     * When true, which is also the intent default, the coin cost row is hidden.
     */
    private boolean isGoneCoin = true;

    /**
     * Event name reported by clickCash; initData switches it to order_submit when the saved
     * details fill every field.
     */
    private String reportKey = "withdraw_choose_next";

    /**
     * Request body filled field by field in clickCash and serialised through getJson in askCash.
     */
    public WithdrawRequestBean withdrawBean = new WithdrawRequestBean();

    /**
     * Set while a withdraw request is in flight so that repeated taps do not send a second one;
     * both result callbacks clear it.
     */
    public boolean isWithdraw = false;

    /**
     * Static so that startTheActivity can hand it over before the instance exists; a later launch
     * replaces it, and onDestroy clears it when the activity finishes.
     */
    private static WithdrawCallback callback;

    /**
     * Sends withdrawBean once; if isWithdraw is already set, the call does nothing. It reports
     * events before showing a cancelable progress dialog, which cashFail or cashSuccess later
     * dismisses.
     */
    private void askCash() {
        if (!isWithdraw) {
            isWithdraw = true;
            // Reported only for card type 1, the same value that shows the gift card tip in
            // initData, and only when the mark list contains 0.
            if (commodity.getCardType() == 1 && commodity.getMark().contains(0)) {
                EasyConfig.getInstance().getExceptionListener().report("giftcard_first_withdraw", null);
            }
            if (commodity.getSupportCustomAmount() == 1) {
                EasyConfig.getInstance().getExceptionListener().report(commodity.getChannelName() + "_NoThreshold_confirm", null);
            }
            MProgressDialog.showProgress(this, getString(R.string.gap_load), new MDialogConfig.Builder()
                    .isCancelable(true)
                    .build());

            // The toasts and UI changes in the listener are posted with runOnUiThread, so the
            // callbacks need not arrive on the UI thread.
            MainFun.getInstance().withdraw(this, withdrawBean.getJson(), new OnHttpListener<HttpData<WithdrawBean>>() {

                @Override
                public void onFail(Exception e) {
                    // Cleared first so that the user can retry right after the error toast.
                    isWithdraw = false;
                    if (commodity.getSupportCustomAmount() == 1) {
                        EasyConfig.getInstance().getExceptionListener().report(commodity.getChannelName() + "_NoThreshold_withdrawalFailed", null);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A server error whose message info contains 40001 gets the number_out
                            // toast. Any other error, or an exception while walking the nested
                            // message chain, falls back to err_message.
                            if (e instanceof ResultException) {
                                try {
                                    if (((ResultException) e).getHttpData().getMessage().getMessageInfo().contains("40001")) {
                                        Toast.makeText(WithdrawInformArActivity.this, R.string.number_out, Toast.LENGTH_LONG).show();
                                    } else {
                                        Toast.makeText(WithdrawInformArActivity.this
                                                , R.string.err_message
                                                , Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception ignored) {
                                    Toast.makeText(WithdrawInformArActivity.this
                                            , R.string.err_message
                                            , Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(WithdrawInformArActivity.this
                                        , R.string.err_message
                                        , Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    // cashFail tells the caller on this thread and posts only the progress
                    // dismissal to the UI thread.
                    cashFail(e.getMessage());
                }

                @Override
                public void onSucceed(HttpData<WithdrawBean> data) {
                    isWithdraw = false;
                    // Success counter kept in SPUtils; a negative stored value counts as 0 before
                    // one is added, so a stored -3 becomes 1.
                    int successCount = SPUtils.decodeInt("isWithdrawSuccess",0);
                    if(successCount < 0){
                        successCount = 0;
                    }
                    SPUtils.encode("isWithdrawSuccess",successCount + 1);

                    // Empties WithdrawModel's NoThr money cache map after any successful withdraw,
                    // whether or not the amount was custom.
                    WithdrawModel.INSTANCE.getNoThrMoneyCacheMap().clear();

                    cashSuccess(data.getData());
                    if (commodity.getSupportCustomAmount() == 1) {
                        EasyConfig.getInstance().getExceptionListener().report(commodity.getChannelName() + "_NoThreshold_withdrawalSucceeded", null);
                    }
                }
            });
        }
    }

    /**
     * Notifies the caller first, then posts the progress dismissal to the UI thread.
     */
    private void cashFail(String message) {
        if (callback != null) {
            callback.withdrawFail();
        }

        runOnUiThread(MProgressDialog::dismissProgress);
    }

    /**
     * Builds an under-review OrderBean from the server's WithdrawBean, shows the gift card dialog
     * when a card link came back, and then moves to the order screen; all of this runs inside one
     * UI-thread runnable.
     */
    private void cashSuccess(WithdrawBean bean) {
        runOnUiThread(() -> {
            // The withdraw item list is refreshed only when a caller callback is registered.
            if (callback != null) {
                callback.withdrawSuccess();
                WithdrawModel.INSTANCE.getBaseWithdrawItem(ProcessLifecycleOwner.get(),true,null);
            }

            OrderBean orderBean = new OrderBean();
            orderBean.setTime(TransferUtil.getNowTime("yyyy-MM-dd"));
            orderBean.setMoneyNumber(bean.getCash());
            orderBean.setOrderState(OrderBean.State.UNDER_REVIEW);
            orderBean.setState(999);
            orderBean.setChannel(channelBean.getName());
            // The order id, card fields, currency and coin amounts are copied straight from the
            // server response.
            orderBean.setOrderId(bean.getOrderId());
            orderBean.setCardType(bean.getCardType());
            orderBean.setCardValidity(bean.getCardValidity());
            orderBean.setCardLink(bean.getCardLink());
            orderBean.setDiamonds(bean.getGoldCoin());
            orderBean.setCurrencyCode(bean.getCurrencyCode());
            orderBean.setLocalChargeAmount(bean.getLocalChargeAmount());
            orderBean.setChargeDiamond(bean.getChargeGoldCoin());
            orderBean.setChargeSwitch(bean.getChargeSwitch());
            GiftCardDialog giftCardDialog = null;
            // A non-empty card link means a gift card was issued right away. It is shown here and
            // its order id is cached through OrderManager. The success counter raised in onSucceed
            // is lowered again, so 2 becomes 3 there and goes back to 2 here.
            if (!bean.getCardLink().equals("")) {
                giftCardDialog = new GiftCardDialog(this, orderBean);
                giftCardDialog.show();
                HashMap<String, Object> params = new HashMap<>();
                params.put("type", "now");
                int successCount = SPUtils.decodeInt("isWithdrawSuccess",0) - 1;
                if(successCount < 0){
                    successCount = 0;
                }
                SPUtils.encode("isWithdrawSuccess",successCount);
                OrderManager.INSTANCE.addCacheOrderShow(bean.getOrderId());
                EasyConfig.getInstance().getExceptionListener().report("giftcard_first_success", params);
            }

            // The order screen opens even when the gift card dialog was shown: then it opens, and
            // this activity finishes, once the dialog that this activity holds is closed.
            MProgressDialog.dismissProgress();
            if (giftCardDialog != null) {
                giftCardDialog.setOnDismissListener(dialog -> {
                    WithDrawInfoActivity.startActivityByInfo(this, orderBean);
                    finish();
                });
                return;
            }
            WithDrawInfoActivity.startActivityByInfo(this, orderBean);
            finish();
        });
    }

    /**
     * Returns without feedback if any accepted field is empty. Otherwise it saves the details for
     * this channel, fills withdrawBean and hands over to askCash.
     */
    private void clickCash() {
        if(phoneNum.equals("") || userEmail.equals("") || userName.equals("") || phoneCode.equals("") || accountId.equals("")){
            return;
        }
        // The details are stored per channel name before the request starts, so they are kept
        // whatever the request's outcome.
        WithdrawInfoBean infoBean = new WithdrawInfoBean();
        infoBean.setName(userName);
        infoBean.setEmail(userEmail);
        infoBean.setPhone(phoneNum);
        infoBean.setPhoneCode(phoneCode);
        infoBean.setAccountID(accountId);
        AssetsManager.INSTANCE.saveChannelUserInfo(infoBean, channelBean.getName());
        // A custom amount is sent only for commodities that support one, and it is taken as
        // stored, without the division by 100 that initData uses for display.
        if (commodity.getSupportCustomAmount() == 1) {
            withdrawBean.setCustomAmount(commodity.getUserEditAmount());
        }
        withdrawBean.setFullName(userName);
        // The account is normally the dialling code and phone joined as +code-phone: code 971 and
        // phone 501234567 give +971-501234567. When isID() is true, the bare phone is sent
        // instead.
        if (!MainFun.getInstance().isID()) {
            withdrawBean.setAccount("+" + phoneCode + "-" + phoneNum);
        } else {
            withdrawBean.setAccount(phoneNum);
        }

        withdrawBean.setEmail(userEmail);
        // The account id goes into the request only for the three channels whose form shows the
        // account field.
        if (commodity.getChannelName().equalsIgnoreCase("yoomoney") || commodity.getChannelName().equalsIgnoreCase("qiwi") || commodity.getChannelName().equalsIgnoreCase("pix")) {
            withdrawBean.setAccountId(accountId);
        }
        // The commodity code and, when a channel was passed, the channel code identify what is
        // withdrawn and through which channel.
        withdrawBean.setCommodityCode(commodity.getCode());

        if (channelBean != null) {
            withdrawBean.setChannelCode(channelBean.getCode());
        }

        // reportKey, as chosen in initData, is reported and then withdraw_submit, both before the
        // request starts.
        EasyConfig.getInstance().getExceptionListener().report(reportKey, null);
        EasyConfig.getInstance().getExceptionListener().report("withdraw_submit", null);

        askCash();
    }

    // Shows the saved account data read-only and enables submitting it
    private void fillInData() {
        // Setting text below runs the watchers registered in initView, so each saved value goes
        // through the same checks again and may reset its field if it fails them.
        binding.submitButton.setEnabled(true);
        binding.submitButton.setBackground(getDrawable(R.drawable.inform_ar_btn_ed));
        binding.phoneCodeView.setText("+" + phoneCode);
        binding.phoneEdit.setText(phoneNum);
        binding.nameEdit.setText(userName);
        binding.emailEdit.setText(userEmail);
        binding.accountEdit.setText(accountId);
        // Hides inputLayout and shows editLayout; the cleared backgrounds and disabled focus below
        // keep the fields from being typed into.
        binding.inputLayout.setVisibility(View.GONE);
        binding.editLayout.setVisibility(View.VISIBLE);
        binding.nameBg.setBackground(null);
        binding.phoneBg.setBackground(null);
        binding.confirmButton.setBackground(null);
        binding.emailBg.setBackground(null);
        binding.accountBg.setBackground(null);
        binding.confirmButton.setEnabled(false);
        binding.nameEdit.setFocusable(false);
        binding.phoneEdit.setFocusable(false);
        binding.emailEdit.setFocusable(false);
        binding.accountEdit.setFocusable(false);
    }

    /**
     * Expects the channel and Commodity extras to be present, since channelBean.getName() and
     * commodity fields are read directly here.
     */
    private void initData() {
        commodity = (Commoditys) getIntent().getSerializableExtra("Commodity");
        chargeBean = (ChargeBean) getIntent().getSerializableExtra("ChargeBean");
        channelBean = (ChannelBean) getIntent().getSerializableExtra("channel");
        // A missing isGoneCoin extra defaults to true, which hides the coin row further down.
        isGoneCoin = getIntent().getBooleanExtra("isGoneCoin",true);

        savedInfoBean = AssetsManager.INSTANCE.getChannelUserInfo(channelBean.getName());


        // Right-to-left layouts mirror the two header icons and right-align the input text.
        if (MainFun.getInstance().isRtl()) {
            binding.leftIcon.setScaleX(-1);
            binding.rightIcon.setScaleX(-1);
            binding.nameEdit.setGravity(Gravity.RIGHT);
            binding.emailEdit.setGravity(Gravity.RIGHT);
            binding.phoneEdit.setGravity(Gravity.RIGHT);
            binding.accountEdit.setGravity(Gravity.RIGHT);
        }

        // Card type 1 shows a tip formatted with the upper-cased channel name; other types hide
        // it.
        if(commodity.getCardType() == 1){
            binding.giftCardTip.setVisibility(View.VISIBLE);
            binding.giftCardTip.setText(String.format(getString(R.string.withdraw_giftcard), channelBean.getName().toUpperCase()));
        }else{
            binding.giftCardTip.setVisibility(View.GONE);
        }

        if (channelBean != null) {
            Utils.setChannelIcon(binding.channelIcon, channelBean.getName());
        }
        // The fee line appears only when a ChargeBean was passed and its charge switch is
        // non-zero.
        if (chargeBean != null && chargeBean.getChargeSwitch() != 0) {
            binding.feeText.setVisibility(View.VISIBLE);
            binding.feeText.setText(getString(R.string.fee) + ": " + MainFun.getInstance().getMoneyUnit() + MainFun.getInstance().getMoneyByFormat(chargeBean.getChargeAmount(), false));
        }


        // An empty saved dialling code falls back to Utils.getPhoneCode().
        if (savedInfoBean.getPhoneCode().equals("")) {
            phoneCode = Utils.getPhoneCode();
        } else {
            phoneCode = savedInfoBean.getPhoneCode();
        }
        binding.phoneCodeView.setText("+" + phoneCode);

        // The saved values go straight into the accepted fields and skip the watchers' checks
        // until fillInData or typing puts them through the edit texts.
        userName = savedInfoBean.getName();
        phoneNum = savedInfoBean.getPhone();
        userEmail = savedInfoBean.getEmail();
        accountId = savedInfoBean.getAccountID();

        // Only one channel keeps the links row, the download views and the original title. For
        // every other channel, the links row stays in the layout as INVISIBLE while the download
        // views are removed with GONE.
        if (!channelBean.getName().equalsIgnoreCase("payby")) {
            findViewById(R.id.inform_ar_links).setVisibility(View.INVISIBLE);
            TextView titleView = findViewById(R.id.inform_ar_photo_title);
            titleView.setText(R.string.phone);

            binding.downloadLinkLayout.setVisibility(View.GONE);
            binding.downloadLinkTip.setVisibility(View.GONE);
        }

        // Each of the three channels below shows an account field with its own digit rule. Its
        // watcher strips non-digits, stores the text in accountId only when it passes, and shows
        // an error for a wrong length. It enables submit only if name and email are also set.
        if (channelBean.getName().equalsIgnoreCase("yoomoney")) {
            binding.channelImage.setVisibility(View.VISIBLE);
            binding.accountLabel.setVisibility(View.VISIBLE);

            binding.accountBg.setVisibility(View.VISIBLE);
            binding.accountEdit.setVisibility(View.VISIBLE);

            binding.channelImage.setImageResource(R.mipmap.yoomoney_icon);
            binding.accountEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // 在文本发生变化之前被调用
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // 在文本发生变化时被调用
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    for (int i = 0; i < editable.length(); i++) {
                        if (!Character.isDigit(editable.charAt(i))) {
                            editable.delete(i, i + 1);
                        }
                    }
                    String account = editable.toString();
                    if (account.length() > 0) {
                        // Accepts 11 to 19 digits: 12345678901 passes, while 1234567890 shows the
                        // error.
                        if (account.length() >= 11 && account.length() < 20) {
                            accountId = account;
                            accountId.replace(" ", "");
                            binding.accountErrorView.setVisibility(View.GONE);
                            binding.accountBg.setBackground(getDrawable(R.drawable.inform_ar_view_bg));

                            if (userEmail.equals("") || userName.equals("") || accountId.equals("")) {
                                binding.submitButton.setEnabled(false);
                                binding.submitButton.setBackground(getDrawable(R.drawable.inform_ar_btn_un));
                            } else {
                                binding.submitButton.setEnabled(true);
                                binding.submitButton.setBackgroundResource(R.drawable.inform_ar_btn_ed);
                            }
                        } else {
                            accountId = "";
                            binding.accountBg.setBackground(getDrawable(R.drawable.inform_ar_view_bg_error));
                            binding.accountErrorView.setVisibility(View.VISIBLE);
                            binding.accountErrorView.setText(getString(R.string.yoomomey_account_err_str));
                            binding.submitButton.setEnabled(false);
                            binding.submitButton.setBackground(getDrawable(R.drawable.inform_ar_btn_un));
                        }
                    } else {
                        accountId = "";
                        binding.accountErrorView.setVisibility(View.GONE);
                        binding.accountBg.setBackground(getDrawable(R.drawable.inform_ar_view_bg));
                        binding.submitButton.setEnabled(false);
                        binding.submitButton.setBackground(getDrawable(R.drawable.inform_ar_btn_un));
                    }
                }
            });
        } else if (channelBean.getName().equalsIgnoreCase("qiwi")) {
            binding.channelImage.setVisibility(View.VISIBLE);
            binding.accountLabel.setVisibility(View.VISIBLE);

            binding.accountBg.setVisibility(View.VISIBLE);
            binding.accountEdit.setVisibility(View.VISIBLE);

            binding.channelImage.setImageResource(R.mipmap.icon_qiwi);
            binding.accountEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // 在文本发生变化之前被调用
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // 在文本发生变化时被调用
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    for (int i = 0; i < editable.length(); i++) {
                        if (!Character.isDigit(editable.charAt(i))) {
                            editable.delete(i, i + 1);
                        }
                    }
                    String account = editable.toString();
                    if (account.length() > 0) {
                        // Needs exactly 11 digits starting with 79: 79123456789 passes, while
                        // 78123456789 and 7912345678 show the error.
                        if (account.length() == 11 && account.startsWith("79")) {
                            accountId = account;
                            accountId.replace(" ", "");
                            binding.accountErrorView.setVisibility(View.GONE);
                            binding.accountBg.setBackground(getDrawable(R.drawable.inform_ar_view_bg));

                            if (userEmail.equals("") || userName.equals("") || accountId.equals("")) {
                                binding.submitButton.setEnabled(false);
                                binding.submitButton.setBackground(getDrawable(R.drawable.inform_ar_btn_un));
                            } else {
                                binding.submitButton.setEnabled(true);
                                binding.submitButton.setBackground(getDrawable(R.drawable.inform_ar_btn_ed));
                            }
                        } else {
                            accountId = "";
                            binding.accountBg.setBackground(getDrawable(R.drawable.inform_ar_view_bg_error));
                            binding.accountErrorView.setVisibility(View.VISIBLE);
                            binding.accountErrorView.setText(getString(R.string.qiwi_account_err_str));
                            binding.submitButton.setEnabled(false);
                            binding.submitButton.setBackground(getDrawable(R.drawable.inform_ar_btn_un));
                        }
                    } else {
                        accountId = "";
                        binding.accountErrorView.setVisibility(View.GONE);
                        binding.accountBg.setBackground(getDrawable(R.drawable.inform_ar_view_bg));
                        binding.submitButton.setEnabled(false);
                        binding.submitButton.setBackground(getDrawable(R.drawable.inform_ar_btn_un));
                    }
                }
            });
        } else if (channelBean.getName().equalsIgnoreCase("pix")) {
            binding.channelImage.setVisibility(View.VISIBLE);
            binding.accountLabel.setVisibility(View.VISIBLE);
            // This channel also relabels the account field and sets its own hint.
            binding.accountLabel.setText(R.string.pix_withdraw_account);

            binding.accountBg.setVisibility(View.VISIBLE);
            binding.accountEdit.setVisibility(View.VISIBLE);
            binding.accountEdit.setHint(R.string.pix_withdraw_account_hint);

            binding.channelImage.setImageResource(R.mipmap.icon_pix);
            binding.accountEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    for (int i = 0; i < editable.length(); i++) {
                        if (!Character.isDigit(editable.charAt(i))) {
                            editable.delete(i, i + 1);
                        }
                    }
                    String account = editable.toString();
                    if (account.length() > 0) {
                        // Needs exactly 11 digits, with no prefix rule.
                        if (account.length() == 11) {
                            accountId = account;
                            accountId.replace(" ", "");
                            binding.accountErrorView.setVisibility(View.GONE);
                            binding.accountBg.setBackground(getDrawable(R.drawable.inform_ar_view_bg));

                            if (userEmail.equals("") || userName.equals("") || accountId.equals("")) {
                                binding.submitButton.setEnabled(false);
                                binding.submitButton.setBackground(getDrawable(R.drawable.inform_ar_btn_un));
                            } else {
                                binding.submitButton.setEnabled(true);
                                binding.submitButton.setBackground(getDrawable(R.drawable.inform_ar_btn_ed));
                            }
                        } else {
                            accountId = "";
                            binding.accountBg.setBackground(getDrawable(R.drawable.inform_ar_view_bg_error));
                            binding.accountErrorView.setVisibility(View.VISIBLE);
                            binding.accountErrorView.setText(getString(R.string.pix_account_err_str));
                            binding.submitButton.setEnabled(false);
                            binding.submitButton.setBackground(getDrawable(R.drawable.inform_ar_btn_un));
                        }
                    } else {
                        accountId = "";
                        binding.accountErrorView.setVisibility(View.GONE);
                        binding.accountBg.setBackground(getDrawable(R.drawable.inform_ar_view_bg));
                        binding.submitButton.setEnabled(false);
                        binding.submitButton.setBackground(getDrawable(R.drawable.inform_ar_btn_un));
                    }
                }
            });
        } else {
            // Channels without an account field get a fixed non-empty accountId, replacing the
            // saved one, so that the every-field-filled checks in the watchers, clickCash and
            // below can pass.
            accountId = "10086";
        }
        accountId.replace(" ", "");
        phoneCode.replace(" ", "");
        userEmail.replace(" ", "");
        phoneNum.replace(" ", "");

        // The tip is wrapped in an empty anchor so it renders as link text; taps reach onClick
        // through the listener set on tipText in initView.
        binding.tipText.setText(Html.fromHtml("<a href=''>" + getString(R.string.payby_tip_2) + "</a>"));

        String moneyUnit;
        // The displayed currency is the commodity's currency code when non-empty, otherwise
        // TransferUtil's monetary unit.
        if (commodity != null) {
            moneyUnit = TransferUtil.getMonetaryUnit();
            if (!commodity.getCurrencyCode().equals("")) {
                moneyUnit = commodity.getCurrencyCode();
            }
            if(isGoneCoin){
                binding.coinLayout.setVisibility(View.GONE);
            }else{
                binding.costText.setText(getResources().getString(R.string.cost) + " " + MainFun.getInstance().getMoneyByFormat(commodity.getGoldCoin(), false) + " " + getString(R.string.with_draw_coin));
                binding.coinLayout.setVisibility(View.VISIBLE);
            }

            // Fixed-price commodities show their cash value; custom-amount ones show
            // userEditAmount divided by 100, so 1250 is shown as the formatted value of 12.5.
            if (commodity.getSupportCustomAmount() == 0) {
                binding.amountText.setText(moneyUnit + " " + MainFun.getInstance().getMoneyByFormat(commodity.getCash(), false));
            } else {
                binding.amountText.setText(moneyUnit + " " + MainFun.getInstance().getMoneyByFormat(commodity.getUserEditAmount() / 100D, false));
            }
        }

        // With every field present, the form opens read-only through fillInData and order_submit
        // is reported on submit; otherwise the user fills the form and withdraw_choose_next is
        // reported.
        if (phoneNum.equals("") || userEmail.equals("") || phoneCode.equals("") || userName.equals("") || accountId.equals("")) {
            reportKey = "withdraw_choose_next";
        } else {
            reportKey = "order_submit";
            fillInData();
        }
        // Plays clip 5 through AudioUtils once the form is set up.
        AudioUtils.getInstance().playAudio(5);
    }

    /**
     * Registers click handlers and the name, phone and email watchers, each of which updates its
     * accepted field and the submit button's state and background. It runs before initData so that
     * the setText calls in fillInData reach these watchers.
     */
    private void initView() {
        binding.leftIcon.setOnClickListener(this);
        binding.tipText.setOnClickListener(this);
        binding.editLayout.setOnClickListener(this);
        binding.downloadLinkTip.setOnClickListener(this);
        binding.questionLayout.setOnClickListener(this);
        binding.phoneQuestionButton.setOnClickListener(this);
        binding.phoneCodeLayout.setOnClickListener(this);
        binding.downloadLinkLayout.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
        // Submit first checks the gap through syncGap, which decides whether clickCash runs.
        binding.submitButton.setOnClickListener(view -> {
            syncGap();
        });
        binding.nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // 在文本发生变化之前被调用
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // 在文本发生变化时被调用
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String name = editable.toString();
                // Any non-empty name is accepted; there is no format check.
                if (name.length() > 0) {
                    userName = name;
                    binding.nameBg.setBackground(getDrawable(R.drawable.inform_ar_view_bg));
                    // Entering a name enables submit only when phone, email and account are
                    // already accepted.
                    if (!phoneNum.equals("") && !userEmail.equals("") && !accountId.equals("")) {
                        binding.submitButton.setEnabled(true);
                        binding.submitButton.setBackground(getDrawable(R.drawable.inform_ar_btn_ed));
                    }
                } else {
                    userName = "";
                    binding.nameBg.setBackground(getDrawable(R.drawable.inform_ar_view_bg));
                    binding.submitButton.setEnabled(false);
                    binding.submitButton.setBackground(getDrawable(R.drawable.inform_ar_btn_un));
                }
            }
        });
        binding.phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // 在文本发生变化之前被调用
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // 在文本发生变化时被调用
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-digits are removed from the phone text before it is checked.
                for (int i = 0; i < editable.length(); i++) {
                    if (!Character.isDigit(editable.charAt(i))) {
                        editable.delete(i, i + 1);
                    }
                }
                String phone = editable.toString();
                if (phone.length() > 0) {
                    // With code 971 the number must start with 5, and with code 62 it must start
                    // with 8; other codes only need at least 4 digits. With code 62, 812 is too
                    // short and shows no error, 8123 is accepted, and 7123 shows the first-digit
                    // error.
                    if (phoneCode.equals("971") && phone.charAt(0) != '5') {
                        phoneNum = "";
                        binding.phoneErrorView.setVisibility(View.VISIBLE);
                        // The error text is formatted with the required first digit.
                        binding.phoneErrorView.setText(String.format(getString(R.string.withdraw_information_channel_sdk),5));
                        binding.phoneBg.setBackground(getDrawable(R.drawable.inform_ar_view_bg_error));
                        binding.submitButton.setEnabled(false);
                        binding.submitButton.setBackground(getDrawable(R.drawable.inform_ar_btn_un));
                    } else if (phoneCode.equals("62") && phone.charAt(0) != '8') {
                        phoneNum = "";
                        binding.phoneErrorView.setVisibility(View.VISIBLE);
                        binding.phoneErrorView.setText(String.format(getString(R.string.withdraw_information_channel_sdk),8));
                        binding.phoneBg.setBackground(getDrawable(R.drawable.inform_ar_view_bg_error));
                        binding.submitButton.setEnabled(false);
                        binding.submitButton.setBackground(getDrawable(R.drawable.inform_ar_btn_un));
                    } else if (phone.length() >= 4) {
                        phoneNum = phone;
                        phoneNum.replace(" ", "");
                        binding.phoneErrorView.setVisibility(View.GONE);
                        binding.phoneBg.setBackground(getDrawable(R.drawable.inform_ar_view_bg));

                        if (!userEmail.equals("") && !userName.equals("") && !accountId.equals("")) {
                            binding.submitButton.setEnabled(true);
                            binding.submitButton.setBackground(getDrawable(R.drawable.inform_ar_btn_ed));
                        }
                    } else {
                        phoneNum = "";
                        binding.phoneErrorView.setVisibility(View.GONE);
                        binding.phoneBg.setBackground(getDrawable(R.drawable.inform_ar_view_bg));
                        binding.submitButton.setEnabled(false);
                        binding.submitButton.setBackground(getDrawable(R.drawable.inform_ar_btn_un));
                    }
                } else {
                    phoneNum = "";
                    binding.phoneErrorView.setVisibility(View.GONE);
                    binding.phoneBg.setBackground(getDrawable(R.drawable.inform_ar_view_bg));
                    binding.submitButton.setEnabled(false);
                    binding.submitButton.setBackground(getDrawable(R.drawable.inform_ar_btn_un));
                }
            }
        });
        binding.emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // 在文本发生变化之前被调用
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // 在文本发生变化时被调用
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Characters in the CJK unified ideographs range U+4E00 to U+9FFF are removed
                // first.
                for (int i = 0; i < editable.length(); i++) {
                    if (editable.charAt(i) >= 0x4e00 && editable.charAt(i) <= 0x9fff) {
                        editable.delete(i, i + 1);
                    }
                }
                String email = editable.toString();
                if (email.length() > 0) {

                    // Spaces are removed by setting the text again, which runs this watcher a
                    // second time on the cleaned text; the cursor is then moved to the end.
                    if (email.contains(" ")) {
                        String noSpaceEmail = email.replace(" ", "");
                        binding.emailEdit.setText(noSpaceEmail);
                        binding.emailEdit.setSelection(noSpaceEmail.length());
                    } else if (EmailValidator.isValidEmail(email)) {
                        userEmail = email;
                        binding.emailErrorView.setVisibility(View.GONE);
                        binding.emailBg.setBackground(getDrawable(R.drawable.inform_ar_view_bg));

                        if (!phoneNum.equals("") && !userName.equals("") && !accountId.equals("")) {
                            binding.submitButton.setEnabled(true);
                            binding.submitButton.setBackground(getDrawable(R.drawable.inform_ar_btn_ed));
                        }
                    } else {
                        userEmail = "";
                        binding.emailErrorView.setVisibility(View.VISIBLE);
                        binding.emailBg.setBackground(getDrawable(R.drawable.inform_ar_view_bg_error));
                        binding.submitButton.setEnabled(false);
                        binding.submitButton.setBackground(getDrawable(R.drawable.inform_ar_btn_un));
                    }
                } else {
                    userEmail = "";
                    binding.emailErrorView.setVisibility(View.GONE);
                    binding.emailBg.setBackground(getDrawable(R.drawable.inform_ar_view_bg));
                    binding.submitButton.setEnabled(false);
                    binding.submitButton.setBackground(getDrawable(R.drawable.inform_ar_btn_un));
                }
            }
        });
    }

    /**
     * startActivity only queues the launch, so the static callback is stored before the new
     * instance can report any result through it.
     */
    public static void startTheActivity(Context context, Commoditys commodity, ChargeBean charge, ChannelBean channelBean, boolean isGoneCoin, WithdrawCallback cb) {
        Intent intent = new Intent(context, WithdrawInformArActivity.class);
        intent.putExtra("Commodity", commodity);
        intent.putExtra("ChargeBean", charge);
        intent.putExtra("channel", channelBean);
        intent.putExtra("isGoneCoin", isGoneCoin);
        context.startActivity(intent);
        callback = cb;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The caller's callback is not kept once the form is closed.
        if (isFinishing()) {
            callback = null;
        }
    }

    /**
     * Fetches gap data for the commodity code behind a cancelable progress dialog, then either
     * submits right away or first shows GapDialog.
     */
    private void syncGap() {
        MProgressDialog.showProgress(this, getString(R.string.gap_check), new MDialogConfig.Builder()
                .isCancelable(true)
                .build());

        MainFun.getInstance().getGapData(this, commodity.getCode(), new OnHttpListener<HttpData<GapBean>>() {
            @Override
            public void onFail(Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(WithdrawInformArActivity.this
                                , R.string.err_message
                                , Toast.LENGTH_SHORT).show();
                        // On failure, the progress dialog closes and nothing is submitted; the
                        // user can tap submit again.
                        MProgressDialog.dismissProgress();
                    }
                });
            }

            @Override
            public void onSucceed(HttpData<GapBean> data) {

                GapBean gapBean = data.getData();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MProgressDialog.dismissProgress();
                        // A positive loading balance triggers a data refresh through the update
                        // listener, a deduct_pop report and GapDialog; a zero or negative balance
                        // goes straight to clickCash.
                        if (gapBean.getLoadingBalance() > 0) {
                            if (EasyConfig.getInstance().getUpdateListener() != null) {
                                EasyConfig.getInstance().getUpdateListener().dataUpdate(false, false);
                            }
                            EasyConfig.getInstance().getExceptionListener().report("deduct_pop", null);
                            new GapDialog(WithdrawInformArActivity.this, gapBean, new GapDialog.OnClickListener() {
                                @Override
                                public void OnClickEvent(boolean isUse) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Choosing to use the gap submits. Declining submits
                                            // only if the total coin count still covers the
                                            // commodity's gold coin cost, so 500 coins against a
                                            // 600 cost closes the form and calls gapUpdate
                                            // instead.
                                            if (isUse) {
                                                clickCash();
                                            } else {
                                                if (MainFun.getInstance()
                                                        .getTotalCoin() >= commodity.getGoldCoin()) {
                                                    clickCash();
                                                } else {
                                                    finish();
                                                    if (callback != null) {
                                                        callback.gapUpdate();
                                                    }
                                                }
                                            }


                                        }
                                    });
                                }
                            }).show();
                        } else {
                            clickCash();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; each branch handles one of the views registered in initView.
        int id = view.getId();
        if (id == R.id.inform_ar_back) {
            // Back closes at once when saved details exist or all four inputs are empty; otherwise
            // InformBackDialog asks first and finishes on confirm.
            if (!savedInfoBean.getPhone().equals("")
                    || (binding.phoneEdit.getText().toString().equals("")
                    && binding.emailEdit.getText().toString().equals("")
                    && binding.nameEdit.getText().toString().equals("")
                    && binding.accountEdit.getText().toString().equals(""))) {
                finish();
            } else {
                new InformBackDialog(this, () -> {
                    finish();
                }).show();
            }
        } else if (id == R.id.inform_ar_use) {
            // Reports the click, then opens WebviewActivity on the guide URL from the remote
            // config.
            HashMap<String, Object> params = new HashMap<>();
            params.put("type", "withDrawFragment");
            if (EasyConfig.getInstance().getExceptionListener() != null) {
                EasyConfig.getInstance().getExceptionListener().report("use_payby_click_infofill", params);
            }
            Intent intent = new Intent(this, WebviewActivity.class);
            intent.putExtra("title", "How to use");
            intent.putExtra("url", RemoteManager.getInstance().getConfigInfo().getArGuide());
            startActivity(intent);
        } else if (id == R.id.inform_ar_edit) {
            // After the dialog's confirm, the saved details for this channel are read again and
            // shown read-only through fillInData; the saved phone code is used as is, without the
            // device fallback from initData.
            new EditAccountDialog(this, this, channelBean.getName(), new EditAccountDialog.OnClickListener() {
                @Override
                public void onConfirm() {
                    savedInfoBean = AssetsManager.INSTANCE.getChannelUserInfo(channelBean.getName());
                    userName = savedInfoBean.getName();
                    phoneNum = savedInfoBean.getPhone();
                    userEmail = savedInfoBean.getEmail();
                    phoneCode = savedInfoBean.getPhoneCode();
                    accountId = savedInfoBean.getAccountID();

                    fillInData();
                }
            }).show();
        } else if (id == R.id.inform_ar_photo_question) {
            // Shows the phone help overlay; the back and mask ids hide it again.
            binding.questionLayout.setVisibility(View.VISIBLE);
            binding.questionContent.setVisibility(View.VISIBLE);
        } else if (id == R.id.dialog_account_back||id == R.id.inform_ar_mask) {
            binding.questionLayout.setVisibility(View.GONE);
            binding.questionContent.setVisibility(View.GONE);
        } else if (id == R.id.inform_ar_photo_code_view) {
            EasyConfig.getInstance().getExceptionListener().report("select_country_click", null);
            try {
                // Loads the country list in English before showing the picker; any exception from
                // loading or showing is only printed.
                Country.load(this, Language.ENGLISH);
                SelectCountryFragment.newInstance(new SelectCountryCallback() {
                    @Override
                    public void onCountrySelect(Country country) {
                        // The picked code replaces phoneCode and is also set on savedInfoBean; the
                        // phone already typed is checked against the new code only on its next
                        // edit.
                        phoneCode = "" + country.code;
                        savedInfoBean.setPhoneCode(phoneCode);
                        binding.phoneCodeView.setText("+" + phoneCode);
                    }
                }).show(getSupportFragmentManager(), "country");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.inform_ar_links_2) {
            if (EasyConfig.getInstance().getExceptionListener() != null) {
                EasyConfig.getInstance().getExceptionListener().report("download_link_click", null);
            }
            try {
                // Opens the store page with a VIEW intent; if no app can take it, the exception is
                // printed and a toast is shown.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://play.google.com/store/apps/details?id=ae.payby.android.saladin");
                intent.setData(content_url);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showLong(R.string.no_can_handle_link);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inflates the binding and sets up the status bar, then calls initView before initData so
        // that the watchers exist when saved details are filled in.
        super.onCreate(savedInstanceState);
        binding = WithdrawInformArBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .statusBarView(R.id.status_bar)
                .init();
        initView();
        initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the back button's rule, but the account field is not part of the
        // empty check here; the key is consumed in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!savedInfoBean.getPhone().equals("")
                    || (binding.phoneEdit.getText().toString().equals("")
                    && binding.emailEdit.getText().toString().equals("")
                    && binding.nameEdit.getText().toString().equals(""))) {
                finish();
            } else {
                new InformBackDialog(this, () -> {
                    finish();
                }).show();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Implemented by the launcher: withdrawSuccess and withdrawFail follow the request result, and
     * gapUpdate is called when the form closes because the coins do not cover the cost.
     */
    public interface WithdrawCallback {
        void withdrawSuccess();

        void withdrawFail();

        void gapUpdate();
    }
}
