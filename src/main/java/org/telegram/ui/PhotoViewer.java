package org.telegram.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import org.telegram.messenger.ImageLocation;
import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.TLRPC$FileLocation;

import java.util.ArrayList;

/** The full-screen photo viewer: one photo, a message's photo, or a list of photos. */
public class PhotoViewer {

    /** The screen that opened the viewer: gives the place the photo opens from. */
    public interface PhotoViewerProvider {
    }

    private static final PhotoViewer instance = new PhotoViewer();

    private Context parentActivity;
    private Dialog window;

    public static PhotoViewer getInstance() {
        return instance;
    }

    public void setParentActivity(Context context) {
        if (parentActivity != context) {
            closePhoto();
        }
        parentActivity = context;
    }

    public boolean isVisible() {
        return window != null && window.isShowing();
    }

    public boolean openPhotoLocation(TLRPC$FileLocation fileLocation, ImageLocation imageLocation, PhotoViewerProvider provider) {
        return open();
    }

    public boolean openMessagePhoto(MessageObject messageObject, long dialogId, long mergeDialogId, int topicId, PhotoViewerProvider provider, boolean embedSeekTime) {
        return open();
    }

    public boolean openPhotoList(ArrayList<?> photos, PhotoViewerProvider provider) {
        return open();
    }

    private boolean open() {
        if (parentActivity == null) {
            return false;
        }
        if (window == null) {
            window = new Dialog(parentActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            window.setContentView(new ImageView(parentActivity));
        }
        window.show();
        return true;
    }

    public void closePhoto() {
        if (window != null) {
            window.dismiss();
            window = null;
        }
    }
}
