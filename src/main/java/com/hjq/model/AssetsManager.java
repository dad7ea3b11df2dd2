/*
 * Stores account details per channel in SPUtils as JSON, under "channel_user_info_" plus the
 * channel name. Reading a channel with nothing saved gives a fresh bean, whose getters all return
 * empty strings.
 */
package com.hjq.model;

import com.google.gson.Gson;
import com.hjq.bean.WithdrawInfoBean;
import com.hjq.util.SPUtils;

/**
 * Keeps the account details that the user saved, one set per channel name.
 */
public enum AssetsManager {
    INSTANCE;

    public void saveChannelUserInfo(WithdrawInfoBean bean, String channelName) {
        SPUtils.encode("channel_user_info_" + channelName, new Gson().toJson(bean));
    }

    public WithdrawInfoBean getChannelUserInfo(String channelName) {
        String json = SPUtils.decodeString("channel_user_info_" + channelName);
        return json.isEmpty() ? new WithdrawInfoBean() : new Gson().fromJson(json, WithdrawInfoBean.class);
    }
}
