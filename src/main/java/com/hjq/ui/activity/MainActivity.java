/*
 * The launcher screen: it loads the withdraw items, shows the coin total and one row per commodity
 * across all channels, and opens WithdrawInformArActivity for a tapped row. It always reloads from
 * the server: in onCreate, on EasyConfig's update call, after a successful withdrawal and after a
 * gap update. Answers arrive on a pool thread and are moved to the UI thread before any view
 * changes.
 */
package com.hjq.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.bean.ChannelBean;
import com.hjq.http.EasyConfig;
import com.hjq.http.R;
import com.hjq.http.bean.Commoditys;
import com.hjq.http.bean.WithdrawItemBean;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.mainfun.MainFun;
import com.hjq.http.model2.HttpData;
import com.hjq.model.WithdrawModel;

/**
 * The app's start: the user's coins and a row per commodity, which opens the withdraw form.
 */
public class MainActivity extends AppCompatActivity implements WithdrawInformArActivity.WithdrawCallback {
    private TextView coinText;
    private LinearLayout itemList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        coinText = findViewById(R.id.main_coins);
        itemList = findViewById(R.id.main_list);
        // Registers in the process-wide config, so a dataUpdate call reloads this screen's list; a
        // later instance replaces this one.
        EasyConfig.getInstance().setUpdateListener((refresh, showLoading) -> loadItems());
        loadItems();
    }

    private void loadItems() {
        // refresh is true, so the answer kept in WithdrawModel is not used here and every call
        // goes to the server.
        WithdrawModel.INSTANCE.getBaseWithdrawItem(this, true, new OnHttpListener<HttpData<WithdrawItemBean>>() {
            @Override
            public void onSucceed(HttpData<WithdrawItemBean> result) {
                // runOnUiThread is needed because MainFun calls back on its pool thread.
                runOnUiThread(() -> showItems(result.getData()));
            }

            @Override
            public void onFail(Exception e) {
                runOnUiThread(() -> Toast.makeText(MainActivity.this, R.string.err_message, Toast.LENGTH_SHORT).show());
            }
        });
    }

    private void showItems(WithdrawItemBean items) {
        coinText.setText(getString(R.string.main_coins, items.getTotalCoin()));
        // The list's first child stays; only the rows from earlier loads are removed, so a reload
        // doesn't duplicate them.
        itemList.removeViews(1, itemList.getChildCount() - 1);
        for (ChannelBean channel : items.getChannels()) {
            for (Commoditys commodity : channel.getCommoditys()) {
                View row = getLayoutInflater().inflate(R.layout.item_main_commodity, itemList, false);
                ((TextView) row.findViewById(R.id.main_item_text)).setText(channel.getName() + "  "
                        + commodity.getCurrencyCode() + " " + MainFun.getInstance().getMoneyByFormat(commodity.getCash(), false));
                EditText amountEdit = row.findViewById(R.id.main_item_amount);
                if (commodity.getSupportCustomAmount() == 1) {
                    amountEdit.setVisibility(View.VISIBLE);
                    // Restores the text typed earlier for this channel, so it survives a reload;
                    // channels with the same name share one text.
                    amountEdit.setText(WithdrawModel.INSTANCE.getNoThrMoneyCacheMap().get(channel.getName()));
                }
                row.setOnClickListener(view -> {
                    if (commodity.getSupportCustomAmount() == 1) {
                        String amount = amountEdit.getText().toString();
                        // The raw text is kept before conversion, so it comes back even if the
                        // user leaves the form.
                        WithdrawModel.INSTANCE.getNoThrMoneyCacheMap().put(channel.getName(), amount);
                        // Converts the typed amount to cents, so 12.5 becomes 1250 and an empty
                        // field becomes 0.
                        commodity.setUserEditAmount(amount.isEmpty() ? 0 : (int) Math.round(Double.parseDouble(amount) * 100));
                    }
                    // This activity is passed as the callback, so a successful withdrawal or a gap
                    // update reloads the list.
                    WithdrawInformArActivity.startTheActivity(this, commodity, channel.getCharge(), channel, false, this);
                });
                itemList.addView(row);
            }
        }
    }

    @Override
    public void withdrawSuccess() {
        loadItems();
    }

    @Override
    public void withdrawFail() {
    }

    @Override
    public void gapUpdate() {
        loadItems();
    }
}
