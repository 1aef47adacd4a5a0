/*
 * Shows the cards in a three-column grid of thumbnails. loadImages fills the two parallel arrays,
 * showImages runs it on each resume and sets a fresh adapter, and a tap passes the arrays and the
 * tapped index to openSlider. FavoriteFragment overrides only loadImages, so it shares the grid,
 * the thumbnail loading and the tap handling.
 */
package com.RaldaDex.FathersDayGreetingCards;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import app.common.util.AppConstants;

/**
 * The Recent page: every card as a thumbnail, newest (last listed) first, shown each time the page
 * resumes. Tapping one opens the slider on this list at that card.
 */
public class RecentFragment extends Fragment {
    /**
     * Runs parallel to categoryNames, so index i in each array describes one card.
     */
    public String[] imageUrls;
    public String[] categoryNames;
    public GridView gridView;

    /**
     * Opens the slider on these parallel arrays of file and category names.
     */
    public static void openSlider(Context context, String[] imageUrls, String[] categoryNames, int position) {
        Intent intent = new Intent(context, SlideImageActivity.class);
        intent.putExtra("IMAGE_ARRAY", imageUrls);
        intent.putExtra("IMAGE_CATNAME", categoryNames);
        intent.putExtra("POSITION_ID", position);
        context.startActivity(intent);
    }

    /**
     * Fills imageUrls and categoryNames with the cards this page shows.
     */
    public void loadImages() {
        String[] images = getResources().getStringArray(R.array.images);
        imageUrls = new String[images.length];
        categoryNames = new String[images.length];
        for (int i = 0; i < images.length; i++) {
            // Reads from the end, so index 0 holds the last listed entry. With three entries, i=0
            // takes entry 2 and i=2 takes entry 0.
            String[] parts = images[images.length - 1 - i].split("/");
            categoryNames[i] = parts[0];
            imageUrls[i] = parts[1];
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new grid is made each time the view is built. showImages uses it, so onResume must
        // follow onCreateView, which the fragment lifecycle ensures.
        gridView = new GridView(getContext());
        gridView.setNumColumns(3);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openSlider(getContext(), imageUrls, categoryNames, position);
            }
        });
        return gridView;
    }

    @Override
    public void onResume() {
        super.onResume();
        showImages();
    }

    public void showImages() {
        loadImages();
        // Runs before any displayImage call, because the loader must be set up first.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getContext().getApplicationContext()));
        // Resource 0 is never inflated, because getView is overridden.
        gridView.setAdapter(new ArrayAdapter<String>(getContext(), 0, imageUrls) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled view when the grid offers one.
                ImageView thumbnail = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
                // Converts 120 dp to pixels, so at density 2 this is 240.
                int size = (int) (120 * getContext().getResources().getDisplayMetrics().density);
                thumbnail.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, size));
                // For category Dad Love and file love1.png, the URL below ends in
                // images/Dad%20Love/love1.png.
                thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Spaces are escaped as in the slider.
                ImageLoader.getInstance().displayImage(AppConstants.baseUrl + AppConstants.imageFolder + categoryNames[position].replace(" ", "%20") + "/" + imageUrls[position].replace(" ", "%20"), thumbnail);
                return thumbnail;
            }
        });
    }
}
