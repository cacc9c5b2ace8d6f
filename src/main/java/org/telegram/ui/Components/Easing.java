package org.telegram.ui.Components;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.PathInterpolator;

/** Easing curves of the app's animations. */
public class Easing {

    /** Fast at the start, gentle at the end. */
    public static final TimeInterpolator f = new PathInterpolator(0.25f, 0.1f, 0.25f, 1f);
    /** The screen transition's curve. */
    public static final TimeInterpolator g = new DecelerateInterpolator(1.5f);
}
