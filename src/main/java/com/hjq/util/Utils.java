/*
 * Maps a channel name to its icon resource, and maps the device's country to a dialing code taken
 * from the bundled country list.
 */
package com.hjq.util;

import android.widget.ImageView;

import com.hjq.http.R;
import com.hjq.ui.widget.countrypicker.Country;
import com.hjq.ui.widget.countrypicker.Language;

import java.util.Locale;

/**
 * Small helpers of the withdraw screens.
 */
public class Utils {
    /**
     * Names are matched ignoring case. Any other name, including an empty one, gets the generic
     * icon, and a null name throws.
     */
    public static void setChannelIcon(ImageView imageView, String name) {
        if (name.equalsIgnoreCase("yoomoney")) {
            imageView.setImageResource(R.mipmap.yoomoney_icon);
        } else if (name.equalsIgnoreCase("qiwi")) {
            imageView.setImageResource(R.mipmap.icon_qiwi);
        } else if (name.equalsIgnoreCase("pix")) {
            imageView.setImageResource(R.mipmap.icon_pix);
        } else {
            imageView.setImageResource(R.mipmap.icon_channel);
        }
    }

    /**
     * The dialing code of the device's country, or "971" when that country isn't in the list.
     */
    public static String getPhoneCode() {
        // Gives the ISO country part, e.g. "AE" for Locale("ar", "AE"). Each Country's locale is
        // compared to it ignoring case, and the first match wins.
        String iso = Locale.getDefault().getCountry();
        for (Country country : Country.load(com.blankj.utilcode.util.Utils.getApp(), Language.ENGLISH)) {
            if (country.locale.equalsIgnoreCase(iso)) {
                // The code is returned as text with no plus sign.
                return String.valueOf(country.code);
            }
        }
        return "971";
    }
}
