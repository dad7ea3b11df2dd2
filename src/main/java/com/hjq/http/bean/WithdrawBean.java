/*
 * The data of a successful withdraw answer: amount, order id, gift card fields, coins, currency
 * and fee. Only getCardLink falls back to an empty string; the other String getters return null
 * when the server leaves the field out.
 */
package com.hjq.http.bean;

/**
 * The order that the server returns for an accepted withdrawal.
 */
public class WithdrawBean {
    private double cash;
    private String orderId;
    private int cardType;
    private String cardValidity;
    private String cardLink;
    private int goldCoin;
    private String currencyCode;
    /**
     * A double like cash, so it can go through MainFun.getMoneyByFormat.
     */
    private double localChargeAmount;
    private int chargeGoldCoin;
    private int chargeSwitch;

    public double getCash() {
        return cash;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getCardType() {
        return cardType;
    }

    public String getCardValidity() {
        return cardValidity;
    }

    public String getCardLink() {
        return cardLink == null ? "" : cardLink;
    }

    public int getGoldCoin() {
        return goldCoin;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public double getLocalChargeAmount() {
        return localChargeAmount;
    }

    public int getChargeGoldCoin() {
        return chargeGoldCoin;
    }

    public int getChargeSwitch() {
        return chargeSwitch;
    }
}
