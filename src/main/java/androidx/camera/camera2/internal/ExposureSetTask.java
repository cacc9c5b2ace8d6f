/*
 * Carries a control, a completer and an exposure index to a later run, which passes them to
 * ExposureControl.setExposure in that order, on the executing thread.
 */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Sets the exposure compensation index on the control's executor.
 */
public final class ExposureSetTask implements Runnable {

    public final ExposureControl exposureControl;
    public final CallbackToFutureAdapter.Completer completer;
    /**
     * Stored exactly as given, because no range or sign check is made in this class.
     */
    public final int exposureIndex;

    public ExposureSetTask(ExposureControl exposureControl, CallbackToFutureAdapter.Completer completer, int exposureIndex) {
        this.exposureControl = exposureControl;
        this.completer = completer;
        this.exposureIndex = exposureIndex;
    }

    @Override
    public void run() {
        // This class never sets the completer itself, so the caller's future depends on
        // setExposure finishing it.
        ExposureControl.setExposure(this.exposureControl, this.completer, this.exposureIndex);
    }
}
