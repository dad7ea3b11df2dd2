/*
 * The generic envelope that Gson fills for every answer. MainFun builds its type with
 * TypeToken.getParameterized, so data is parsed as the requested class. messageInfo, inside the
 * nested message object, becomes the text of a ResultException.
 */
package com.hjq.http.model2;

/**
 * The envelope of every server answer: {code, message: {messageInfo}, data}. Code 200 is success.
 */
public class HttpData<T> {
    private int code;
    private Message message;
    private T data;

    public int getCode() {
        return code;
    }

    public Message getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public static class Message {
        private String messageInfo;

        public String getMessageInfo() {
            return messageInfo;
        }
    }
}
