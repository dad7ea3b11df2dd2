/*
 * Shows one withdrawal order's details as a single formatted text. startActivityByInfo puts the
 * OrderBean into the intent as a Serializable. onCreate reads it back and fills the withdraw_info
 * string with the channel, currency and amount, the under-review label, the order id and the time.
 */
package com.hjq.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.bean.OrderBean;
import com.hjq.http.R;
import com.hjq.http.mainfun.MainFun;

/**
 * The record of one withdrawal order, passed as the "order" extra.
 */
public class WithDrawInfoActivity extends AppCompatActivity {

    public static void startActivityByInfo(Context context, OrderBean orderBean) {
        Intent intent = new Intent(context, WithDrawInfoActivity.class);
        intent.putExtra("order", orderBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_info);
        findViewById(R.id.withdraw_info_back).setOnClickListener(v -> finish());

        // Cast back from the Serializable extra that startActivityByInfo stores under "order"; the
        // screen reads the order from that extra.
        OrderBean order = (OrderBean) getIntent().getSerializableExtra("order");
        // UNDER_REVIEW is the only state that an order has here.
        ((TextView) findViewById(R.id.withdraw_info_text)).setText(getString(R.string.withdraw_info, order.getChannel(),
                order.getCurrencyCode() + " " + MainFun.getInstance().getMoneyByFormat(order.getMoneyNumber(), false),
                getString(R.string.withdraw_info_state_under_review), order.getOrderId(), order.getTime()));
    }
}
