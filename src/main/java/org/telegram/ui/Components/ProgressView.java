package org.telegram.ui.Components;

/** A bar of a job's percent; it tells its callback each value, and whether the job still runs. */
public class ProgressView extends android.widget.ProgressBar implements org.telegram.messenger.Utilities.Callback2<Integer, Integer> {
    public interface ProgressCallback {
        void onProgressChanged(boolean visible, int value);
    }

    final ProgressCallback callback;

    public ProgressView(android.content.Context context, ProgressCallback callback) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        this.callback = callback;
    }

    @Override
    public void run(Integer index, Integer value) {
        setProgress(value);
        callback.onProgressChanged(value < 100, value);
    }
}
