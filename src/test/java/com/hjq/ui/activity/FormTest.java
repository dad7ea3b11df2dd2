/*
 * Opens the withdraw form through a launcher row and checks, by view id, what the form shows for a
 * channel, how each field filters and validates input, and how saved details change it. The submit
 * button's enabled state stands for whether the form would accept the input. Each test reassigns
 * form, so the helpers always read the form opened last.
 */
package com.hjq.ui.activity;

import static org.junit.Assert.*;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.hjq.http.R;

import org.junit.Test;

import java.util.Locale;

/** Jobs 2 to 4: the form as it opens for a channel, its typing rules, saved details. */
public class FormTest extends WithdrawTestBase {
    private WithdrawInformArActivity form;

    /**
     * Returns View.VISIBLE, INVISIBLE or GONE.
     */
    private int shown(int id) {
        return form.findViewById(id).getVisibility();
    }

    private boolean canSubmit() {
        return form.findViewById(R.id.inform_ar_submit).isEnabled();
    }

    @Test
    public void opensForPaybyAndForPix() throws Exception {
        form = openForm("payby  AED 10");
        assertEquals("AED 10", text(form, R.id.inform_ar_amount));
        assertEquals("Fee: AED0.5", text(form, R.id.inform_ar_fee));
        assertEquals("Cost 100 coins", text(form, R.id.inform_ar_cost));
        // The channel of the AED 10 row has no account field, so that block is GONE and takes no
        // space.
        assertEquals(View.GONE, shown(R.id.inform_ar_account_bg));
        assertEquals(View.VISIBLE, shown(R.id.inform_ar_links));

        form = openForm("pix  BRL 5");
        assertEquals("CPF number", text(form, R.id.inform_ar_account_label));
        assertEquals("11 digits", ((TextView) form.findViewById(R.id.inform_ar_account_edit)).getHint());
        // The links are INVISIBLE rather than GONE: hidden, but still taking their space.
        assertEquals(View.INVISIBLE, shown(R.id.inform_ar_links));
        assertEquals("Phone number", text(form, R.id.inform_ar_photo_title));
    }

    @Test
    public void rightToLeftLayoutAndPhoneRulesOfTheCode() throws Exception {
        Locale.setDefault(new Locale("ar", "AE"));
        form = openForm("payby  AED 10");
        assertEquals(-1, form.findViewById(R.id.inform_ar_back).getScaleX(), 0);
        // Masking with Gravity.RIGHT (0x05) tells right from left: LEFT is 0x03, and 0x03 & 0x05
        // gives 0x01, not RIGHT.
        assertEquals(Gravity.RIGHT, ((TextView) form.findViewById(R.id.inform_ar_name_edit)).getGravity() & Gravity.RIGHT);
        fillValid(form);
        // Under this locale, fillValid's phone number, which starts with 1, fails the phone rule.
        assertEquals(View.VISIBLE, shown(R.id.inform_ar_phone_error));
        type(form, R.id.inform_ar_phone_edit, "5x1");
        // Non-digits are dropped as they are typed, so "5x1" becomes "51".
        assertEquals("51", text(form, R.id.inform_ar_phone_edit));
        // "51" is still rejected; "5012" below is accepted.
        assertFalse(canSubmit());
        type(form, R.id.inform_ar_phone_edit, "5012");
        assertTrue(canSubmit());

        // Under an Indonesian locale the same "5012" breaks the rule that a number starts with 8.
        Locale.setDefault(new Locale("in", "ID"));
        form = openForm("payby  AED 10");
        type(form, R.id.inform_ar_phone_edit, "5012");
        assertEquals("The phone number must start with 8", text(form, R.id.inform_ar_phone_error));
    }

    @Test
    public void emailRules() throws Exception {
        form = openForm("payby  AED 10");
        fillValid(form);
        // This address has no top-level part after a dot.
        type(form, R.id.inform_ar_email_edit, "ali@example");
        assertEquals(View.VISIBLE, shown(R.id.inform_ar_email_error));
        assertFalse(canSubmit());
        type(form, R.id.inform_ar_email_edit, "a li\u674e@example.com");
        // The space and the escaped character are removed on entry, which leaves a valid address.
        assertEquals("ali@example.com", text(form, R.id.inform_ar_email_edit));
        assertTrue(canSubmit());
    }

    /**
     * fillValid leaves the account empty. A wrong value must show the error and block submit, and
     * a right one must unblock it.
     */
    private void checkAccount(String rowText, String wrong, String right) throws Exception {
        form = openForm(rowText);
        fillValid(form);
        type(form, R.id.inform_ar_account_edit, wrong);
        assertEquals(View.VISIBLE, shown(R.id.inform_ar_account_error));
        assertFalse(canSubmit());
        type(form, R.id.inform_ar_account_edit, right);
        assertTrue(canSubmit());
    }

    @Test
    public void accountRulesOfEachChannel() throws Exception {
        // First RUB channel: 10 digits fail and 19 pass. Second RUB channel: both values have 11
        // digits, so the leading 78 versus 79 decides. BRL channel: 12 digits fail and 11 pass.
        checkAccount("yoomoney  RUB 100", "1234567890", "1234567890123456789");
        checkAccount("qiwi  RUB 100", "78123456789", "79123456789");
        checkAccount("pix  BRL 5", "123456789012", "12345678901");
    }

    @Test
    public void completeSavedDetailsOpenReadOnly() throws Exception {
        // Stores the name, phone, code and email for the AED 10 row's channel before the form
        // opens.
        saveDetails();
        form = openForm("payby  AED 10");
        assertEquals(View.GONE, shown(R.id.inform_ar_input_layout));
        // The saved code 971 is shown with a leading plus.
        assertEquals("+971", text(form, R.id.inform_ar_phone_code));
        // The saved phone can't take focus, so it can't be edited in place.
        assertFalse(form.findViewById(R.id.inform_ar_phone_edit).isFocusable());
        assertTrue(canSubmit());
    }
}
