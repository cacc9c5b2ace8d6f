package org.telegram.messenger;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/** Holds the image a view draws, and starts it when it is animated. */
public class ImageReceiver {

    private Drawable drawable;

    public void setImageBitmap(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void startAnimation() {
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
