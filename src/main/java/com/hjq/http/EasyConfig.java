/*
 * Holds process-wide settings in one eager singleton. App sets the server address and the event
 * listener at start, MainActivity sets the update listener, and MainFun reads the server address
 * on every request.
 */
package com.hjq.http;

import java.util.HashMap;

/**
 * What the app's start hands the network part: the server address and two listeners.
 */
public class EasyConfig {
    private static final EasyConfig INSTANCE = new EasyConfig();

    private String server;
    private ExceptionListener exceptionListener;
    private UpdateListener updateListener;

    public static EasyConfig getInstance() {
        return INSTANCE;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public ExceptionListener getExceptionListener() {
        return exceptionListener;
    }

    public void setExceptionListener(ExceptionListener exceptionListener) {
        this.exceptionListener = exceptionListener;
    }

    public UpdateListener getUpdateListener() {
        return updateListener;
    }

    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    /**
     * report receives an event name and its parameters; the listener set in App writes both to the
     * log.
     */
    public interface ExceptionListener {
        void report(String event, HashMap<String, Object> params);
    }

    /**
     * MainActivity's implementation ignores both flags and always reloads its list from the
     * server.
     */
    public interface UpdateListener {
        void dataUpdate(boolean refresh, boolean showLoading);
    }
}
