package androidx.camera.video;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

/** Camera library replacement: a recording to a new MediaStore row of a collection. */
public final class MediaStoreOutputOptions extends OutputOptions {
    private final ContentResolver mContentResolver;
    private final Uri mCollectionUri;
    private final ContentValues mContentValues;

    public MediaStoreOutputOptions(ContentResolver contentResolver, Uri collectionUri, ContentValues contentValues) {
        mContentResolver = contentResolver;
        mCollectionUri = collectionUri;
        mContentValues = contentValues;
    }

    public ContentResolver getContentResolver() {
        return mContentResolver;
    }

    public Uri getCollectionUri() {
        return mCollectionUri;
    }

    public ContentValues getContentValues() {
        return mContentValues;
    }
}
