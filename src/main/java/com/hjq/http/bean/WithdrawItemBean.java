/*
 * The data of the withdraw-items answer. MainFun copies totalCoin and moneyUnit into its own
 * fields on each load, and MainActivity builds one row for each commodity of each channel.
 */
package com.hjq.http.bean;

import com.hjq.bean.ChannelBean;

import java.util.List;

/**
 * The withdraw items: the user's coins, the money unit and the channels with their commodities.
 */
public class WithdrawItemBean {
    private int totalCoin;
    private String moneyUnit;
    private List<ChannelBean> channels;

    public int getTotalCoin() {
        return totalCoin;
    }

    public String getMoneyUnit() {
        return moneyUnit;
    }

    public List<ChannelBean> getChannels() {
        return channels;
    }
}
