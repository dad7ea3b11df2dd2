/*
 * Raised for answers that parse but carry a code other than 200. Its message is the server's
 * messageInfo, and getHttpData gives callers the whole envelope.
 */
package com.hjq.http.exception;

import com.hjq.http.model2.HttpData;

/**
 * A server answer whose code is not success; it carries that answer.
 */
public class ResultException extends Exception {
    private final HttpData<?> httpData;

    public ResultException(String message, HttpData<?> httpData) {
        super(message);
        this.httpData = httpData;
    }

    public HttpData<?> getHttpData() {
        return httpData;
    }
}
