/*
 * Submits filled-in forms to the local WithdrawServer and follows each outcome: the order screen,
 * a gift card dialog, an error toast or the gap dialog. Answers come back over HTTP and are
 * handled on the main looper, so every check goes through waitFor. Most tests set the pending
 * balance to 0 in the data. Only the gap test keeps the shipped balance, and with that balance the
 * form asks through GapDialog first.
 */
package com.hjq.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.hjq.bean.OrderBean;
import com.hjq.http.R;
import com.hjq.model.WithdrawModel;
import com.hjq.ui.dialog.GapDialog;
import com.hjq.ui.dialog.GiftCardDialog;
import com.hjq.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6 to 9: the gap check, the withdrawal and what follows its answer. */
public class SubmitTest extends WithdrawTestBase {
    /**
     * Returns its argument so calls chain, e.g. order(submit(openForm(...))).
     */
    private static WithdrawInformArActivity submit(WithdrawInformArActivity form) {
        fillValid(form);
        click(form, R.id.inform_ar_submit);
        return form;
    }

    /** Waits for the form to close and gives the order that it opened. */
    private static OrderBean order(WithdrawInformArActivity form) throws Exception {
        waitFor(form::isFinishing);
        return (OrderBean) shadowOf(form).getNextStartedActivity().getSerializableExtra("order");
    }

    private static void answerGap(int button) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GapDialog);
        ((GapDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    private static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void successOpensTheOrderAndReloadsTheItems() throws Exception {
        // With a pending balance of 0, no gap dialog interrupts the submission.
        startServer("loading 300", "loading 0");
        OrderBean order = order(submit(openForm("payby  AED 10")));
        assertEquals("payby", order.getChannel());
        assertEquals(OrderBean.State.UNDER_REVIEW, order.getOrderState());
        assertEquals(1, SPUtils.decodeInt("isWithdrawSuccess", 0));
        // WithdrawServer.withdraw takes the 100-coin cost from the 500 coins, leaving 400. The
        // pending balance drops by max(0, 100 - 500) = 0. The launcher reloads and shows the new
        // total.
        waitFor(() -> text(launcher, R.id.main_coins).equals("My coins: 400"));
    }

    @Test
    public void giftCardIsShownAndMarked() throws Exception {
        startServer("loading 300", "loading 0");
        WithdrawInformArActivity form = submit(openForm("amazon  USD 10"));
        // A gift card item keeps the form open under this dialog, and only dismissing the dialog
        // lets the form finish.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GiftCardDialog);
        assertFalse(form.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        OrderBean order = order(form);
        // A gift card order leaves the success flag unset, and its id is stored in the
        // "order_show" string.
        assertEquals(0, SPUtils.decodeInt("isWithdrawSuccess", 0));
        assertTrue(SPUtils.decodeString("order_show").contains(order.getOrderId()));
    }

    @Test
    public void refusalsAndFailedGapCheckShowTheirToastAndKeepTheForm() throws Exception {
        startServer("loading 300", "loading 0");
        submit(openForm("payby  AED 5"));
        // Expected from the server's "no withdrawals left" refusal for this item.
        waitForToast("No withdrawals of this amount are left today");
        WithdrawInformArActivity form = submit(openForm("payby  AED 100"));
        // A refusal without a text of its own falls back to the generic toast.
        waitForToast("Something went wrong, please try again");
        // The form stays open and isWithdraw stays false, so the user can try again.
        assertFalse(form.isFinishing() || form.isWithdraw);

        form = openForm("payby  AED 10");
        // Clears the earlier generic toast so that waitForToast can only match the toast from this
        // attempt.
        ShadowToast.reset();
        // The form was opened first, since tapRow needs the server; stopping the server afterwards
        // makes the request fail.
        server.stop();
        submit(form);
        waitForToast("Something went wrong, please try again");
    }

    @Test
    public void gapDialogUseAndDecline() throws Exception {
        // The shipped data keeps a pending balance, so GapDialog appears.
        WithdrawInformArActivity form = submit(openForm("payby  AED 10"));
        answerGap(GapDialog.BUTTON_NEGATIVE);
        assertEquals(10, order(form).getMoneyNumber(), 0);
        form = submit(openForm("payby  AED 50"));
        answerGap(GapDialog.BUTTON_POSITIVE);
        assertEquals(50, order(form).getMoneyNumber(), 0);

        // With 50 coins, declining the gap dialog finishes the form without starting the order
        // screen.
        startServer("coins 500", "coins 50");
        form = submit(openForm("payby  AED 10"));
        answerGap(GapDialog.BUTTON_NEGATIVE);
        waitFor(form::isFinishing);
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void customAmountIsSentInCents() throws Exception {
        startServer("loading 300", "loading 0");
        // 12.5 is typed into the amount field of the AED 20 row.
        Intent intent = tapRow("payby  AED 20", "12.5");
        WithdrawInformArActivity form = Robolectric.buildActivity(WithdrawInformArActivity.class, intent).setup().get();
        assertEquals("AED 12.5", text(form, R.id.inform_ar_amount));
        // The server divides customAmount by 100, so the form must send 1250 for the order to read
        // 12.5.
        assertEquals(12.5, order(submit(form)).getMoneyNumber(), 0);
        // The model's cache map is empty after the withdrawal.
        assertTrue(WithdrawModel.INSTANCE.getNoThrMoneyCacheMap().isEmpty());
    }
}
