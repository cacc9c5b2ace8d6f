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

    private static volatile PhotoViewer instance;

    private Context parentActivity;
    private Dialog window;
    private PhotoViewerProvider provider;
    /** What is shown: the photo's location, the message, or the list and its index. */
    public TLRPC$FileLocation currentFileLocation;
    public ImageLocation currentImageLocation;
    public MessageObject currentMessageObject;
    public ArrayList<?> currentPhotoList;
    public int currentIndex;

    public static PhotoViewer getInstance() {
        if (instance == null) {
            synchronized (PhotoViewer.class) {
                if (instance == null) {
                    instance = new PhotoViewer();
                }
            }
        }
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
        reset();
        currentFileLocation = fileLocation;
        currentImageLocation = imageLocation;
        return open(provider);
    }

    public boolean openMessagePhoto(MessageObject messageObject, long dialogId, long mergeDialogId, int topicId, PhotoViewerProvider provider, boolean embedSeekTime) {
        reset();
        currentMessageObject = messageObject;
        return open(provider);
    }

    public boolean openPhotoList(ArrayList<?> photos, PhotoViewerProvider provider) {
        reset();
        currentPhotoList = photos;
        currentIndex = 0;
        return open(provider);
    }

    private void reset() {
        currentFileLocation = null;
        currentImageLocation = null;
        currentMessageObject = null;
        currentPhotoList = null;
    }

    /** Shows the full-screen window over the parent activity. */
    private boolean open(PhotoViewerProvider provider) {
        if (parentActivity == null || provider == null) {
            return false;
        }
        this.provider = provider;
        if (window == null) {
            window = new Dialog(parentActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            window.setContentView(new ImageView(parentActivity));
            window.setOnDismissListener(d -> this.provider = null);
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
