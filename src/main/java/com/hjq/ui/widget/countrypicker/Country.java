/*
 * Parses the bundled country list once per process and gives the same list to every later caller.
 * Each line is split on commas: the first part becomes locale, the second the numeric dialing code
 * and the third the name; later parts are not read.
 */
package com.hjq.ui.widget.countrypicker;

import android.content.Context;

import com.hjq.http.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * A country of res/raw/countries.txt (ISO code,dialing code,English name,short name), read once.
 */
public class Country {
    private static List<Country> countries;

    public int code;
    public String name;
    public String locale;

    /**
     * Synchronized, so two threads can't both parse the file; after the first successful parse,
     * every call returns that same list object.
     */
    public static synchronized List<Country> load(Context context, Language language) {
        if (countries != null) {
            return countries;
        }
        List<Country> list = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.countries), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] parts = line.split(",");
                Country country = new Country();
                country.locale = parts[0];
                // For example, a line GB,44,United Kingdom,UK gives locale GB, code 44 and name
                // United Kingdom.
                country.code = Integer.parseInt(parts[1]);
                country.name = parts[2];
                list.add(country);
            }
        } catch (IOException e) {
            // A read failure becomes an unchecked exception, and countries stays null, so a later
            // call reads the file again.
            throw new IllegalStateException("The country list can't be read", e);
        }
        countries = list;
        return list;
    }
}
