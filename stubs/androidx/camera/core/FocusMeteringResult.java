package androidx.camera.core;

/** Camera library replacement: the outcome of a focus and metering action. */
public final class FocusMeteringResult {
    private final boolean mIsFocusSuccessful;

    public FocusMeteringResult(boolean isFocusSuccessful) {
        mIsFocusSuccessful = isFocusSuccessful;
    }

    public boolean isFocusSuccessful() {
        return mIsFocusSuccessful;
    }
}
