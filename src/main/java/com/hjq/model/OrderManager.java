/*
 * Appends each id and a comma to one stored string, so shown ids build up as a comma-separated
 * list; an id added twice appears twice.
 */
package com.hjq.model;

import com.hjq.util.SPUtils;

/**
 * Keeps the ids of the orders whose gift card was already shown.
 */
public enum OrderManager {
    INSTANCE;

    public void addCacheOrderShow(String orderId) {
        SPUtils.encode("order_show", SPUtils.decodeString("order_show") + orderId + ",");
    }
}
