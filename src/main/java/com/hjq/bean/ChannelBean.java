/*
 * Holds one withdrawal channel as parsed from the withdraw-items answer: its display name, code,
 * fee settings and the commodities it offers. ChargeBean and Commoditys are Serializable too, so
 * the whole channel can be serialized as one object.
 */
package com.hjq.bean;

import com.hjq.http.bean.ChargeBean;
import com.hjq.http.bean.Commoditys;

import java.io.Serializable;
import java.util.List;

/**
 * A withdrawal channel (payby, yoomoney, qiwi, pix, ...), its fee and its commodities.
 */
public class ChannelBean implements Serializable {
    /**
     * The launcher uses this name as the key for the custom amounts typed in its rows.
     */
    private String name;
    private String code;
    private ChargeBean charge;
    private List<Commoditys> commoditys;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public ChargeBean getCharge() {
        return charge;
    }

    public List<Commoditys> getCommoditys() {
        return commoditys;
    }
}
