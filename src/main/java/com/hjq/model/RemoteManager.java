/*
 * Gives config values read from the app's string resources, through the Application that Utils was
 * initialised with in App. Each getConfigInfo call builds a new ConfigInfo, so the value is read
 * again every time rather than cached.
 */
package com.hjq.model;

import com.hjq.http.R;

/**
 * Stand-in for the remote-config service, which can't be had: it serves the bundled defaults (config.xml).
 */
public class RemoteManager {
    private static final RemoteManager INSTANCE = new RemoteManager();

    public static RemoteManager getInstance() {
        return INSTANCE;
    }

    public ConfigInfo getConfigInfo() {
        // Needs Utils.init to have run, which App does in onCreate.
        return new ConfigInfo(com.blankj.utilcode.util.Utils.getApp().getString(R.string.config_ar_guide));
    }

    public static class ConfigInfo {
        private final String arGuide;

        ConfigInfo(String arGuide) {
            this.arGuide = arGuide;
        }

        /**
         * The address of the guide that tells how to fill the withdrawal form.
         */
        public String getArGuide() {
            return arGuide;
        }
    }
}
