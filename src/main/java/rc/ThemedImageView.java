package rc;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** A list row that holds a themed icon image. */
public class ThemedImageView extends FrameLayout {

    public final ImageView imageView;

    public ThemedImageView(Context context) {
        super(context);
        imageView = new ImageView(context);
        addView(imageView);
    }
}
