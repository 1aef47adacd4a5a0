package com.RaldaDex.FathersDayGreetingCards;

import java.util.ArrayList;

import shared.core.database.FavoriteItem;
import shared.core.database.FavoritesDatabase;

/**
 * The Favorite page: the cards in the Favorite table, read again whenever the page resumes (see
 * RecentFragment.onResume).
 */
public class FavoriteFragment extends RecentFragment {

    @Override
    public void loadImages() {
        FavoritesDatabase database = new FavoritesDatabase(getContext());
        ArrayList<FavoriteItem> favorites = database.getFavorites(null);
        database.close();
        imageUrls = new String[favorites.size()];
        categoryNames = new String[favorites.size()];
        for (int i = 0; i < favorites.size(); i++) {
            imageUrls[i] = favorites.get(i).imageUrl;
            categoryNames[i] = favorites.get(i).imageCategory;
        }
    }
}
