/*
 * Gives the withdraw tests a WithdrawServer on a free local port, with EasyConfig pointed at it.
 * It reaches the form the way a user does: by tapping a launcher row and building the activity
 * from the Intent that the tap starts. The server field belongs to one test; stopServer runs
 * before and after each test, and startServer replaces any running server. Helpers read, type and
 * click by view id, and waitFor runs the main looper until async results show.
 */
package com.hjq.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.bean.WithdrawInfoBean;
import com.hjq.http.EasyConfig;
import com.hjq.http.R;
import com.hjq.model.AssetsManager;
import com.hjq.stub.WithdrawServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/** Runs the server stand-in and opens the form as a user does: from a launcher row. */
@RunWith(RobolectricTestRunner.class)
public abstract class WithdrawTestBase {
    protected WithdrawServer server;
    protected MainActivity launcher;

    /**
     * Both annotations are used, so each test starts with no server and no server outlives it.
     */
    @Before
    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
        server = null;
    }

    /** Starts the stand-in on its shipped data with one text of it replaced. */
    protected void startServer(String from, String to) throws Exception {
        stopServer();
        // Each start gets its own copy of the data, so edits never touch the shipped file.
        Path data = Files.createTempFile("withdraw", ".txt");
        // The path is relative to the working directory. replace swaps every occurrence, and
        // replacing "" with "" leaves the text unchanged, since "ab".replace("", "") is still
        // "ab".
        Files.write(data, new String(Files.readAllBytes(Paths.get("stubs/withdraw-data.txt"))).replace(from, to).getBytes());
        // Port 0 lets the system pick a free port, which getPort reads back.
        server = WithdrawServer.start(0, data);
        EasyConfig.getInstance().setServer("http://127.0.0.1:" + server.getPort() + "/");
    }

    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 500 rounds of 10 ms, about 5 s in all; each idle runs the tasks posted to
        // the main looper.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more so that a timeout fails the test with an
        // AssertionError.
        assertTrue(condition.getAsBoolean());
    }

    /** Taps the launcher row that reads rowText, with amount typed into its field if given. */
    protected Intent tapRow(String rowText, String amount) throws Exception {
        // The shipped data is used when the test has not started a server of its own.
        if (server == null) {
            startServer("", "");
        }
        launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup list = launcher.findViewById(R.id.main_list);
        // Rows arrive after the items request, and index 0 is skipped, so a single child isn't
        // enough.
        waitFor(() -> list.getChildCount() > 1);
        // The loop has no upper bound and ends only on a matching row.
        for (int i = 1; ; i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.main_item_text)).getText().toString().equals(rowText)) {
                if (amount != null) {
                    ((EditText) row.findViewById(R.id.main_item_amount)).setText(amount);
                }
                row.performClick();
                // Returns the Intent that the row tap started; the form is built from it.
                return shadowOf(launcher).getNextStartedActivity();
            }
        }
    }

    protected WithdrawInformArActivity openForm(String rowText) throws Exception {
        return Robolectric.buildActivity(WithdrawInformArActivity.class, tapRow(rowText, null)).setup().get();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Saves complete details for payby. */
    protected static void saveDetails() {
        WithdrawInfoBean saved = new WithdrawInfoBean();
        saved.setName("Ali");
        saved.setPhone("501234567");
        saved.setPhoneCode("971");
        saved.setEmail("ali@example.com");
        // Stored under the channel name of the AED 10 row.
        AssetsManager.INSTANCE.saveChannelUserInfo(saved, "payby");
    }

    /** Types valid details into a form without an account field. */
    protected static void fillValid(Activity form) {
        type(form, R.id.inform_ar_name_edit, "Ali Hassan");
        type(form, R.id.inform_ar_email_edit, "ali@example.com");
        // This phone number starts with 1; FormTest shows that it fails under an ar-AE locale.
        type(form, R.id.inform_ar_phone_edit, "1501234567");
    }
}
