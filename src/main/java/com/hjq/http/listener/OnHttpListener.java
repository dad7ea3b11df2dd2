/*
 * For each request MainFun calls one of these two methods, or neither once the owner has been
 * destroyed.
 */
package com.hjq.http.listener;

/**
 * Hears the answer of one request. Both methods run off the main thread.
 */
public interface OnHttpListener<T> {
    void onSucceed(T result);

    void onFail(Exception e);
}
