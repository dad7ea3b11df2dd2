/*
 * A mutable record of one withdrawal order, filled through its setters and passed whole as a
 * Serializable extra. WithDrawInfoActivity reads the channel, amount, currency, id and time from
 * it, and GiftCardDialog reads the card link and validity.
 */
package com.hjq.bean;

import java.io.Serializable;

/**
 * The record of one withdrawal order, as the order screen and GiftCardDialog show it.
 */
public class OrderBean implements Serializable {
    public enum State {
        UNDER_REVIEW
    }

    /**
     * Shown on the order screen exactly as stored, with no date formatting here.
     */
    private String time;
    /**
     * The order screen formats it with at most two decimals, so 12.50 shows as 12.5 and 10.00 as
     * 10.
     */
    private double moneyNumber;
    private State orderState;
    private int state;
    private String channel;
    /**
     * Shown on the order screen; OrderManager keeps ids like this one once their gift card has
     * been shown.
     */
    private String orderId;
    private int cardType;
    /**
     * Put into GiftCardDialog's message as stored, next to the card link.
     */
    private String cardValidity;
    private String cardLink;
    private int diamonds;
    /**
     * Placed before the amount on the order screen, with one space between them.
     */
    private String currencyCode;
    private double localChargeAmount;
    private int chargeDiamond;
    private int chargeSwitch;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getMoneyNumber() {
        return moneyNumber;
    }

    public void setMoneyNumber(double moneyNumber) {
        this.moneyNumber = moneyNumber;
    }

    public State getOrderState() {
        return orderState;
    }

    public void setOrderState(State orderState) {
        this.orderState = orderState;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getCardValidity() {
        return cardValidity;
    }

    public void setCardValidity(String cardValidity) {
        this.cardValidity = cardValidity;
    }

    public String getCardLink() {
        return cardLink;
    }

    public void setCardLink(String cardLink) {
        this.cardLink = cardLink;
    }

    public void setDiamonds(int diamonds) {
        this.diamonds = diamonds;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setLocalChargeAmount(double localChargeAmount) {
        this.localChargeAmount = localChargeAmount;
    }

    public void setChargeDiamond(int chargeDiamond) {
        this.chargeDiamond = chargeDiamond;
    }

    public void setChargeSwitch(int chargeSwitch) {
        this.chargeSwitch = chargeSwitch;
    }
}
