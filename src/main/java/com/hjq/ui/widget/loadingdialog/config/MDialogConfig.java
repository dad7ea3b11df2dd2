/*
 * Immutable dialog settings: the Builder gathers the values, and build copies them into the final
 * field.
 */
package com.hjq.ui.widget.loadingdialog.config;

/**
 * How the progress dialog behaves; built with its Builder.
 */
public class MDialogConfig {
    public final boolean cancelable;

    private MDialogConfig(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public static class Builder {
        /**
         * Defaults to false, so a dialog built without isCancelable can't be cancelled with back.
         */
        private boolean cancelable;

        public Builder isCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MDialogConfig build() {
            return new MDialogConfig(cancelable);
        }
    }
}
