/*
 * Opens the form from a launcher row and drives what it does apart from entering details: leaving,
 * the help overlay, the country picker, the download link, the guide and editing saved details.
 * Dialogs are reached through Robolectric's ShadowDialog. Work posted to the main looper is run
 * with idle before results are checked.
 */
package com.hjq.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.hjq.http.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 5 and 10 to 14: the form's side actions. */
public class SideActionsTest extends WithdrawTestBase {
    @Test
    public void backClosesOrAsksFirst() throws Exception {
        WithdrawInformArActivity form = openForm("payby  AED 10");
        // With nothing typed, the back icon finishes the form at once.
        click(form, R.id.inform_ar_back);
        assertTrue(form.isFinishing());

        form = openForm("payby  AED 10");
        type(form, R.id.inform_ar_name_edit, "Ali");
        // A null KeyEvent is passed; true means the form consumed back instead of closing.
        assertTrue(form.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertFalse(form.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Typing made back ask first. The positive button of that confirm dialog closes the form
        // once idle runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.isFinishing());
    }

    @Test
    public void helpOverlayShowsAndHides() throws Exception {
        WithdrawInformArActivity form = openForm("payby  AED 10");
        View help = form.findViewById(R.id.inform_ar_question_content);
        click(form, R.id.inform_ar_photo_question);
        assertEquals(View.VISIBLE, help.getVisibility());
        // The close button and a tap on the mask both hide the overlay.
        click(form, R.id.dialog_account_back);
        assertEquals(View.GONE, help.getVisibility());
        click(form, R.id.inform_ar_photo_question);
        click(form, R.id.inform_ar_mask);
        assertEquals(View.GONE, help.getVisibility());
    }

    @Test
    public void countryPickSetsTheCode() throws Exception {
        WithdrawInformArActivity form = openForm("payby  AED 10");
        click(form, R.id.inform_ar_photo_code_view);
        // Fragment transactions commit asynchronously, so idle lets the picker exist before it is
        // looked up by the tag "country".
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("country")).getDialog();
        ((ListView) picker.findViewById(R.id.country_list)).performItemClick(null, 0, 0);
        // The tap on row 0 passes no item view; the callback from the picker sets the phone code.
        assertEquals("+971", text(form, R.id.inform_ar_phone_code));
    }

    @Test
    public void downloadLinkOpensTheStoreOrSaysItCant() throws Exception {
        WithdrawInformArActivity form = openForm("payby  AED 10");
        click(form, R.id.inform_ar_links_2);
        assertEquals(Intent.ACTION_VIEW, shadowOf(form).getNextStartedActivity().getAction());
        // From here on, Robolectric starts only intents that some activity resolves and otherwise
        // throws ActivityNotFoundException, which sends the second click down the toast path.
        shadowOf(form.getApplication()).checkActivities(true);
        click(form, R.id.inform_ar_links_2);
        shadowOf(Looper.getMainLooper()).idle();
        // Matches a custom toast whose view shows this text in the TextView with id
        // android.R.id.message.
        assertTrue(ShadowToast.showedCustomToast("No app can open this link", android.R.id.message));
    }

    @Test
    public void guideOpensTheConfiguredAddress() throws Exception {
        WithdrawInformArActivity form = openForm("payby  AED 10");
        click(form, R.id.inform_ar_use);
        assertEquals("http://127.0.0.1:8080/guide", shadowOf(form).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void editingSavedDetailsRedrawsTheForm() throws Exception {
        saveDetails();
        WithdrawInformArActivity form = openForm("payby  AED 10");
        // With saved details the edit control is shown, and a tap opens a dialog of the saved
        // fields.
        click(form, R.id.inform_ar_edit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_account_name)).setText("Omar");
        // Saving writes back into the form at once, with no looper idle needed before the check.
        dialog.findViewById(R.id.edit_account_save).performClick();
        assertEquals("Omar", text(form, R.id.inform_ar_name_edit));
    }
}
