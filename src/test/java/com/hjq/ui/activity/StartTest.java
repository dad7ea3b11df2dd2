/*
 * Checks the launcher against the server's shipped data, and checks the Intent that a row tap
 * builds for the withdraw form.
 */
package com.hjq.ui.activity;

import static org.junit.Assert.*;

import android.content.Intent;

import com.hjq.bean.ChannelBean;
import com.hjq.http.R;
import com.hjq.http.bean.ChargeBean;
import com.hjq.http.bean.Commoditys;

import org.junit.Test;

/** Job 1: the launcher lists what the server serves and opens the form for a tapped row. */
public class StartTest extends WithdrawTestBase {
    @Test
    public void launcherListsItemsAndOpensTheForm() throws Exception {
        // Taps the row without typing an amount.
        Intent intent = tapRow("pix  BRL 5", null);
        // The total comes from the coins line of the data file.
        assertEquals("My coins: 500", text(launcher, R.id.main_coins));
        assertEquals(WithdrawInformArActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("PX1", ((Commoditys) intent.getSerializableExtra("Commodity")).getCode());
        assertEquals(1.5, ((ChargeBean) intent.getSerializableExtra("ChargeBean")).getChargeAmount(), 0);
        assertEquals("PIX", ((ChannelBean) intent.getSerializableExtra("channel")).getCode());
        // The default here is true, so the check passes only when the extra was put as false.
        assertFalse(intent.getBooleanExtra("isGoneCoin", true));
    }
}
