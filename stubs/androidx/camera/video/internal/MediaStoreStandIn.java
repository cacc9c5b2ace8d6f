/*
 * Keeps rows in a map and writes their files under the app's files directory. This differs from
 * the device MediaStore in three ways: query ignores selection and sort order, delete removes
 * nothing and returns 0, and getType always gives null.
 */
package androidx.camera.video.internal;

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
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the device's MediaStore provider (Robolectric has none): rows kept in memory. */
public class MediaStoreStandIn extends ContentProvider {
    private final Map<Long, ContentValues> mRows = new HashMap<>();
    private long mNextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        long id = mNextId++;
        ContentValues row = new ContentValues(values);
        File file = new File(new File(getContext().getFilesDir(), "Movies"),
                values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) + ".mp4");
        file.getParentFile().mkdirs();
        row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        mRows.put(id, row);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        mRows.get(ContentUris.parseId(uri)).putAll(values);
        return 1;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        ContentValues row = mRows.get(ContentUris.parseId(uri));
        MatrixCursor cursor = new MatrixCursor(projection);
        Object[] values = new Object[projection.length];
        for (int i = 0; i < projection.length; i++) {
            values[i] = row.get(projection[i]);
        }
        cursor.addRow(values);
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path;
        synchronized (this) {
            path = mRows.get(ContentUris.parseId(uri)).getAsString(MediaStore.MediaColumns.DATA);
        }
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
