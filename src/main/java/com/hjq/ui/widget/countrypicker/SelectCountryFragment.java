/*
 * Shows the countries from Country.load as a dialog list with no title, each row giving a name and
 * a dialing code. A tap passes that row's Country to the callback given to newInstance, then
 * closes the dialog. The row position indexes the same list the rows were built from, so both must
 * stay in one order.
 */
package com.hjq.ui.widget.countrypicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.hjq.http.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the countries; a tap hands one to the callback and closes the list.
 */
public class SelectCountryFragment extends DialogFragment {
    private SelectCountryCallback callback;

    public static SelectCountryFragment newInstance(SelectCountryCallback callback) {
        SelectCountryFragment fragment = new SelectCountryFragment();
        fragment.callback = callback;
        // STYLE_NO_TITLE drops the dialog's title bar, and theme 0 keeps the default theme.
        fragment.setStyle(STYLE_NO_TITLE, 0);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_country, container, false);
        List<Country> countries = Country.load(requireContext(), Language.ENGLISH);
        List<String> rows = new ArrayList<>();
        for (Country country : countries) {
            // Row text example: a Country with name Brazil and code 55 reads "Brazil (+55)".
            rows.add(country.name + " (+" + country.code + ")");
        }
        ListView listView = view.findViewById(R.id.country_list);
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            // position indexes countries directly, which works because rows was filled from
            // countries in the same order, with nothing filtered out.
            callback.onCountrySelect(countries.get(position));
            dismiss();
        });
        return view;
    }
}
