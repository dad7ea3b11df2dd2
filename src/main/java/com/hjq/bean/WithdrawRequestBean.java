/*
 * Collects the fields of one withdrawal request through setters and turns them into the JSON text
 * that MainFun.withdraw posts as the request body.
 */
package com.hjq.bean;

import com.google.gson.Gson;

/**
 * The body of a withdrawal request. Fields left null are not sent.
 */
public class WithdrawRequestBean {
    private String commodityCode;
    private String channelCode;
    private String fullName;
    private String account;
    private String email;
    private String accountId;
    /**
     * Boxed so it stays null, and out of the JSON, until setCustomAmount is called; a plain int
     * would always be sent, as 0 by default.
     */
    private Integer customAmount;

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setCustomAmount(int customAmount) {
        this.customAmount = customAmount;
    }

    public String getJson() {
        return new Gson().toJson(this);
    }
}
