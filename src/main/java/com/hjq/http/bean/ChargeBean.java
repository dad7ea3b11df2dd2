/*
 * The fee of a channel as the server sends it: chargeSwitch is the on/off flag and chargeAmount is
 * the fee.
 */
package com.hjq.http.bean;

import java.io.Serializable;

/**
 * The fee of a withdrawal channel: shown only when chargeSwitch is not 0.
 */
public class ChargeBean implements Serializable {
    private int chargeSwitch;
    private double chargeAmount;

    public int getChargeSwitch() {
        return chargeSwitch;
    }

    public double getChargeAmount() {
        return chargeAmount;
    }
}
