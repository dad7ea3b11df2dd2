/*
 * Formats the current time and looks up the ISO 4217 currency code of the default locale.
 */
package com.hjq.util;

import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and the money unit of the device's locale.
 */
public class TransferUtil {
    /**
     * Locale.US keeps digits and month names in English whatever the device's language. A pattern
     * that is not valid for SimpleDateFormat throws IllegalArgumentException.
     */
    public static String getNowTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    /**
     * The currency code of the device's locale, or "" when its locale names no country.
     */
    public static String getMonetaryUnit() {
        try {
            return Currency.getInstance(Locale.getDefault()).getCurrencyCode();
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
