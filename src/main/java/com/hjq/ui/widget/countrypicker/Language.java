/*
 * Country.load takes one of these; the picker and Utils pass ENGLISH.
 */
package com.hjq.ui.widget.countrypicker;

/**
 * The languages of the country list: only English is bundled.
 */
public enum Language {
    ENGLISH
}
