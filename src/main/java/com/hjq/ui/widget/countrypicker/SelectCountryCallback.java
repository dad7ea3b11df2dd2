/*
 * Implementations get the Country of the tapped row, and the picker dismisses right after.
 */
package com.hjq.ui.widget.countrypicker;

/**
 * Receives the country tapped in {@link SelectCountryFragment}.
 */
public interface SelectCountryCallback {

    void onCountrySelect(Country country);
}
