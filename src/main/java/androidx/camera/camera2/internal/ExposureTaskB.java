package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Runnable that passes the control, completer and exposure index to ExposureControl.b. The order
 * differs from ExposureControl.a, where the completer comes last.
 */
public final class ExposureTaskB implements Runnable {

    public final ExposureControl exposureControl;
    public final CallbackToFutureAdapter.Completer completer;
    public final int exposureIndex;

    public ExposureTaskB(ExposureControl exposureControl, CallbackToFutureAdapter.Completer completer, int exposureIndex) {
        this.exposureControl = exposureControl;
        this.completer = completer;
        this.exposureIndex = exposureIndex;
    }

    @Override
    public void run() {
        ExposureControl.b(this.exposureControl, this.completer, this.exposureIndex);
    }
}
