package shared.core.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The favourites: table Favorite, one row per image, with its category (imagecatname) and file
 * name (imageurl).
 */
public class FavoritesDatabase extends SQLiteOpenHelper {

    public FavoritesDatabase(Context context) {
        super(context, "favorites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Favorite (id INTEGER PRIMARY KEY AUTOINCREMENT, imagecatname TEXT, imageurl TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The rows with this imageurl, or every row, oldest first, when imageUrl is null.
     */
    public ArrayList<FavoriteItem> getFavorites(String imageUrl) {
        ArrayList<FavoriteItem> items = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query("Favorite", new String[]{"imageurl", "imagecatname"},
                imageUrl == null ? null : "imageurl = ?", imageUrl == null ? null : new String[]{imageUrl},
                null, null, "id");
        while (cursor.moveToNext()) {
            items.add(new FavoriteItem(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        return items;
    }

    /**
     * The shared open database: a screen closes it when it pauses and opens it again when it
     * resumes.
     */
    public enum Instance {
        INSTANCE;

        public boolean isClosed = true;
        public SQLiteDatabase database;

        public void initialize(Context context) {
            database = new FavoritesDatabase(context).getWritableDatabase();
            isClosed = false;
        }

        public void close() {
            if (database != null) {
                database.close();
            }
            isClosed = true;
        }
    }
}
