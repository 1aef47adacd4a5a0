/*
 * Groups the entries of R.array.images, each written as category/file, into a map from each
 * category to its files, and lists the category names. A tap passes that category's files, with a
 * category array of the same length, to RecentFragment.openSlider at position 0.
 */
package com.RaldaDex.FathersDayGreetingCards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The Categories page: the category names in listed order. Tapping one opens the slider on that
 * category's cards.
 */
public class CategoriesFragment extends Fragment {
    public LinkedHashMap<String, List<String>> categories = new LinkedHashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView can run again on the same fragment when its view is rebuilt, and without
        // clearing, each file would be added a second time.
        categories.clear();
        for (String image : getResources().getStringArray(R.array.images)) {
            // parts[0] is the category and parts[1] the file. An entry with no slash throws here,
            // and anything after a second slash is dropped.
            String[] parts = image.split("/");
            // LinkedHashMap keeps the order of first appearance, which the test checks as Dad
            // Love, Best Dad, Quotes.
            if (!categories.containsKey(parts[0])) {
                categories.put(parts[0], new ArrayList<String>());
            }
            categories.get(parts[0]).add(parts[1]);
        }
        final List<String> names = new ArrayList<>(categories.keySet());
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String[] imageUrls = categories.get(names.get(position)).toArray(new String[0]);
                // Every slot carries the same name, for example Dad Love three times for love1.png
                // to love3.png.
                String[] categoryNames = new String[imageUrls.length];
                Arrays.fill(categoryNames, names.get(position));
                RecentFragment.openSlider(getContext(), imageUrls, categoryNames, 0);
            }
        });
        return listView;
    }
}
