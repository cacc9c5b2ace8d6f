package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver whose completer comes from CallbackToFutureAdapter. It binds that completer and the
 * stored index to ExposureControl.a.
 */
public final class ExposureCompleterAttacher implements CallbackToFutureAdapter.Resolver {

    public final ExposureControl exposureControl;
    public final int exposureIndex;

    public ExposureCompleterAttacher(ExposureControl exposureControl, int exposureIndex) {
        this.exposureControl = exposureControl;
        this.exposureIndex = exposureIndex;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return ExposureControl.a(this.exposureControl, this.exposureIndex, completer);
    }
}
