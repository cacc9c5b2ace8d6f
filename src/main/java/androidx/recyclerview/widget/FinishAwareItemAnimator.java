package androidx.recyclerview.widget;

/** The app's item animator: onItemAnimationFinished runs for each holder whose animation has ended. */
public abstract class FinishAwareItemAnimator extends DefaultItemAnimator {
    @Override
    public void onAnimationFinished(RecyclerView.ViewHolder holder) {
        onItemAnimationFinished(holder);
    }

    protected abstract void onItemAnimationFinished(RecyclerView.ViewHolder holder);
}
