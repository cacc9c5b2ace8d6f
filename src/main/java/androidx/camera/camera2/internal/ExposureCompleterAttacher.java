package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that sets the exposure compensation index.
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
        return ExposureControl.attachExposure(this.exposureControl, this.exposureIndex, completer);
    }
}
