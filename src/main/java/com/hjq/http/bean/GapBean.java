/*
 * The parsed data of the gap request; GapDialog puts loadingBalance into its message.
 */
package com.hjq.http.bean;

/**
 * The answer of the gap check: the pending (loading) balance, 0 when none.
 */
public class GapBean {
    private int loadingBalance;

    public int getLoadingBalance() {
        return loadingBalance;
    }
}
