package shared.core.database;

/**
 * One row of the Favorite table: an image file and its category.
 */
public class FavoriteItem {
    public String imageUrl;
    public String imageCategory;

    public FavoriteItem(String imageUrl, String imageCategory) {
        this.imageUrl = imageUrl;
        this.imageCategory = imageCategory;
    }
}
