/*
 * Runs the app's server requests on a thread pool and keeps the latest coin total and money unit
 * from the withdraw-items answer. Each public request method builds a path and hands it to
 * request. request opens a connection to the configured server, posts a body when one is given,
 * parses the answer into HttpData of the wanted class and reports it to the listener, unless the
 * owner is destroyed. getMoneyByFormat and the locale checks are helpers for the screens.
 */
package com.hjq.http.mainfun;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.EasyConfig;
import com.hjq.http.bean.GapBean;
import com.hjq.http.bean.WithdrawBean;
import com.hjq.http.bean.WithdrawItemBean;
import com.hjq.http.exception.ResultException;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model2.HttpData;

import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The requests to the app's server, each answered off the main thread, and the money shown.
 */
public class MainFun {
    private static final MainFun INSTANCE = new MainFun();

    /**
     * A cached pool runs each request on an idle or new thread, so a slow request doesn't hold up
     * the others.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Gson gson = new Gson();
    /**
     * Volatile because pool threads write these two fields and the UI thread reads them.
     */
    private volatile int totalCoin;
    /**
     * Starts empty rather than null, so it can be shown before the first load.
     */
    private volatile String moneyUnit = "";

    public static MainFun getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the default locale on every call, so a change of locale is picked up at once.
     */
    public boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    // Whether the app runs for Indonesia, where the account is sent without the phone code.
    public boolean isID() {
        return "ID".equals(Locale.getDefault().getCountry());
    }

    public int getTotalCoin() {
        return totalCoin;
    }

    public String getMoneyUnit() {
        return moneyUnit;
    }

    // With fixed, always two decimals; otherwise at most two, without trailing zeros (12.5, 10).
    public String getMoneyByFormat(double value, boolean fixed) {
        // BigDecimal.valueOf starts from the double's shortest decimal text, so 2.675 rounds half
        // up to 2.68. For example, 12.5 gives 12.50 when fixed and 12.5 otherwise. toPlainString
        // keeps stripped values out of exponent form, so 100 gives 100 and not 1E+2.
        BigDecimal money = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
        return (fixed ? money : money.stripTrailingZeros()).toPlainString();
    }

    public void getWithdrawItem(LifecycleOwner owner, OnHttpListener<HttpData<WithdrawItemBean>> listener) {
        request(owner, "withdraw/items", null, WithdrawItemBean.class, new OnHttpListener<HttpData<WithdrawItemBean>>() {
            @Override
            public void onSucceed(HttpData<WithdrawItemBean> result) {
                // Stores the totals before forwarding, so a listener that calls getTotalCoin
                // already sees the new value.
                totalCoin = result.getData().getTotalCoin();
                moneyUnit = result.getData().getMoneyUnit();
                listener.onSucceed(result);
            }

            @Override
            public void onFail(Exception e) {
                listener.onFail(e);
            }
        });
    }

    public void getGapData(LifecycleOwner owner, String commodityCode, OnHttpListener<HttpData<GapBean>> listener) {
        // Uri.encode escapes the code, so characters such as & or spaces can't break the query
        // string.
        request(owner, "withdraw/gap?commodityCode=" + Uri.encode(commodityCode), null, GapBean.class, listener);
    }

    public void withdraw(LifecycleOwner owner, String json, OnHttpListener<HttpData<WithdrawBean>> listener) {
        request(owner, "withdraw", json, WithdrawBean.class, listener);
    }

    // GETs the path, or POSTs the body when there is one.
    private <T> void request(LifecycleOwner owner, String path, String body, Class<T> dataClass, OnHttpListener<HttpData<T>> listener) {
        executor.execute(() -> {
            HttpData<T> data = null;
            Exception error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(EasyConfig.getInstance().getServer() + path).openConnection();
                if (body != null) {
                    // setDoOutput is what turns HttpURLConnection's default GET into a POST.
                    connection.setDoOutput(true);
                    connection.getOutputStream().write(body.getBytes("UTF-8"));
                }
                Type type = TypeToken.getParameterized(HttpData.class, dataClass).getType();
                // Reading the input stream sends the request and waits for the answer. An HTTP
                // error status makes getInputStream throw, so that case reaches onFail as an
                // IOException rather than a ResultException.
                data = gson.fromJson(new InputStreamReader(connection.getInputStream(), "UTF-8"), type);
                // A parsed answer with any code but 200 becomes a ResultException that carries the
                // message and the envelope, so callers handle server refusals and transport errors
                // through the same onFail.
                if (data.getCode() != 200) {
                    error = new ResultException(data.getMessage().getMessageInfo(), data);
                }
            } catch (Exception e) {
                error = e;
            }
            // The request has already run, but no callback reaches a screen whose lifecycle is
            // destroyed.
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            // Both callbacks run on the pool thread, so a listener has to move to the UI thread
            // before it touches views, as MainActivity does.
            if (error != null) {
                listener.onFail(error);
            } else {
                listener.onSucceed(data);
            }
        });
    }
}
