package org.telegram.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chat.ui.ReactionFragment;

import org.telegram.messenger.ImageLocation;
import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.TLRPC$FileLocation;
import org.telegram.tgnet.TLPhotoSize;

import java.util.ArrayList;
import java.util.List;

/** The full-screen photo viewer: one photo, a message's photo, or a list of photos, with the caption; a tap shows the next. */
public class PhotoViewer {

    /** The screen that opened the viewer: gives the place the photo opens from. */
    public interface PhotoViewerProvider {
    }

    private static final PhotoViewer instance = new PhotoViewer();

    private Context parentActivity;
    private Dialog window;
    /** The photo: no image data reaches the app, so a plain placeholder at its size. */
    public ImageView photoView;
    /** Its place in a list (2/3) and its caption. */
    public TextView captionView;
    private List<?> photos;
    private String caption;
    private int index;

    public static PhotoViewer getInstance() {
        return instance;
    }

    public void setParentActivity(Context context) {
        if (parentActivity != context) {
            closePhoto();
        }
        parentActivity = context;
    }

    /** The caption is the text of the opening chat's message with this photo. */
    public boolean openPhotoLocation(TLRPC$FileLocation fileLocation, ImageLocation imageLocation, PhotoViewerProvider provider) {
        String text = "";
        for (MessageObject message : provider instanceof ChatActivity chat ? chat.messages : new ArrayList<MessageObject>()) {
            if (message.messageOwner.media != null && message.messageOwner.media.photo == imageLocation.photo) {
                text = message.messageOwner.message;
            }
        }
        return open(List.of(imageLocation.photoSize), text);
    }

    public boolean openMessagePhoto(MessageObject messageObject, long dialogId, long mergeDialogId, int topicId, PhotoViewerProvider provider, boolean embedSeekTime) {
        return open(messageObject.photoThumbs, messageObject.messageOwner.message);
    }

    /** The sizes of the reaction screen's message photo, with its text. */
    public boolean openPhotoList(ArrayList<?> photos, PhotoViewerProvider provider) {
        return open(photos, provider instanceof ReactionFragment owner ? owner.cell.getMessageObject().messageOwner.message : "");
    }

    private boolean open(List<?> list, String text) {
        if (parentActivity == null) {
            return false;
        }
        photos = list;
        caption = text;
        index = 0;
        if (window == null) {
            LinearLayout layout = new LinearLayout(parentActivity);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.addView(photoView = new ImageView(parentActivity));
            photoView.setAdjustViewBounds(true);
            layout.addView(captionView = new TextView(parentActivity));
            captionView.setTextColor(Color.WHITE);
            layout.setOnClickListener(v -> {
                index = (index + 1) % Math.max(photos.size(), 1);
                show();
            });
            window = new Dialog(parentActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            window.setContentView(layout);
        }
        show();
        window.show();
        return true;
    }

    private void show() {
        TLPhotoSize size = photos.isEmpty() ? new TLPhotoSize() : (TLPhotoSize) photos.get(index);
        ShapeDrawable placeholder = new ShapeDrawable();
        placeholder.setIntrinsicWidth(size.w);
        placeholder.setIntrinsicHeight(size.h);
        placeholder.getPaint().setColor(Color.GRAY);
        photoView.setImageDrawable(placeholder);
        captionView.setText((photos.size() > 1 ? index + 1 + "/" + photos.size() + "  " : "") + caption);
    }

    public void closePhoto() {
        if (window != null) {
            window.dismiss();
            window = null;
        }
    }
}
