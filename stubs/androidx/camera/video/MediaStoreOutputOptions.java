package androidx.camera.video;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

/** Camera library replacement: a recording to a new MediaStore row of a collection. */
public final class MediaStoreOutputOptions extends OutputOptions {
    final ContentResolver resolver;
    final Uri collectionUri;
    final ContentValues values;

    public MediaStoreOutputOptions(ContentResolver resolver, Uri collectionUri, ContentValues values) {
        this.resolver = resolver;
        this.collectionUri = collectionUri;
        this.values = values;
    }
}
