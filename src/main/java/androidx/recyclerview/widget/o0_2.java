package androidx.recyclerview.widget;

/** The app's item animator: L0 runs for each holder whose animation has ended. */
public abstract class o0_2 extends DefaultItemAnimator {
    @Override
    public void onAnimationFinished(RecyclerView.ViewHolder holder) {
        L0(holder);
    }

    protected abstract void L0(RecyclerView.ViewHolder holder);
}
