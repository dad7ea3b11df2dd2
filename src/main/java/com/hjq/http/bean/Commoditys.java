/*
 * One withdrawable commodity of a channel as parsed from the server, plus one field the app sets
 * itself. MainActivity shows currencyCode and cash in each row. When supportCustomAmount is 1, it
 * stores the typed amount with setUserEditAmount before it opens the form.
 */
package com.hjq.http.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One commodity of a channel: cash in currencyCode for goldCoin coins.
 */
public class Commoditys implements Serializable {
    private String code;
    private String channelName;
    /**
     * Rows show it with at most two decimals, so 10.00 shows as 10.
     */
    private double cash;
    private int goldCoin;
    private int cardType;
    private List<Integer> mark;
    /**
     * Only the value 1 shows the amount field in the launcher row and stores what the user typed.
     */
    private int supportCustomAmount;
    private String currencyCode;
    // The amount the user typed before the form, in cents; only for supportCustomAmount 1.
    private int userEditAmount;

    public String getCode() {
        return code;
    }

    /**
     * Empty instead of null, so callers can join or compare it without a null check.
     */
    public String getChannelName() {
        return channelName == null ? "" : channelName;
    }

    public double getCash() {
        return cash;
    }

    public int getGoldCoin() {
        return goldCoin;
    }

    public int getCardType() {
        return cardType;
    }

    public List<Integer> getMark() {
        return mark;
    }

    public int getSupportCustomAmount() {
        return supportCustomAmount;
    }

    public String getCurrencyCode() {
        return currencyCode == null ? "" : currencyCode;
    }

    public int getUserEditAmount() {
        return userEditAmount;
    }

    public void setUserEditAmount(int userEditAmount) {
        this.userEditAmount = userEditAmount;
    }
}
