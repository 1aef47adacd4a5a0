// Stand-in for Android's MediaStore provider, which Robolectric lacks: keeps each inserted image in
// a real file and answers the DATA query for it. The start and the tests register it for "media".
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
 * Keeps each inserted image as a file under the app's Pictures folder, with its list index as the
 * id in the returned URI. Unlike MediaStore, query ignores projection and selection and answers
 * only DATA.
 */
public class MediaStoreProvider extends ContentProvider {
    public final ArrayList<File> files = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    public File file(Uri uri) {
        return files.get((int) ContentUris.parseId(uri));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File dir = new File(getContext().getFilesDir(), "Pictures");
        dir.mkdirs();
        files.add(new File(dir, files.size() + "_" + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
        return ContentUris.withAppendedId(uri, files.size() - 1);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
        cursor.addRow(new Object[]{file(uri).getPath()});
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return file(uri).delete() ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }
}
