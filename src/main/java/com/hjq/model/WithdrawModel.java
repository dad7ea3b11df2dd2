/*
 * Keeps the last withdraw-items answer and the custom amounts typed in the launcher, in one
 * process-wide enum singleton. getBaseWithdrawItem gives the kept answer at once, on the caller's
 * thread. Otherwise it loads a new answer through MainFun, stores it and then forwards it. A
 * failed load leaves the kept answer as it was.
 */
package com.hjq.model;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.bean.WithdrawItemBean;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.mainfun.MainFun;
import com.hjq.http.model2.HttpData;

import java.util.HashMap;

/**
 * The withdraw items from the server, kept for the launcher, and the custom amounts typed there.
 */
public enum WithdrawModel {
    INSTANCE;

    // The custom amount typed in the launcher, by channel name.
    private final HashMap<String, String> noThrMoneyCacheMap = new HashMap<>();
    /**
     * Volatile because MainFun's pool thread sets it, and any thread may read it on the next call.
     */
    private volatile HttpData<WithdrawItemBean> baseWithdrawItem;

    public HashMap<String, String> getNoThrMoneyCacheMap() {
        return noThrMoneyCacheMap;
    }

    // Gives the kept items, or loads them when refresh is set or none are kept. The listener may be null.
    public void getBaseWithdrawItem(LifecycleOwner owner, boolean refresh, OnHttpListener<HttpData<WithdrawItemBean>> listener) {
        if (!refresh && baseWithdrawItem != null) {
            if (listener != null) {
                listener.onSucceed(baseWithdrawItem);
            }
            return;
        }
        MainFun.getInstance().getWithdrawItem(owner, new OnHttpListener<HttpData<WithdrawItemBean>>() {
            @Override
            public void onSucceed(HttpData<WithdrawItemBean> result) {
                // Stored before forwarding, so a listener that calls back in without refresh gets
                // this same answer.
                baseWithdrawItem = result;
                if (listener != null) {
                    listener.onSucceed(result);
                }
            }

            @Override
            public void onFail(Exception e) {
                if (listener != null) {
                    listener.onFail(e);
                }
            }
        });
    }
}
