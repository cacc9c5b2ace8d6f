package androidx.camera.core.impl;

import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Camera library replacement: what a use case asks of the camera session (surfaces, callbacks, tags). */
public final class SessionConfig {
    private final List<DeferrableSurface> mSurfaces;
    private final List<ErrorListener> mErrorListeners;
    private final CaptureConfig mRepeatingCaptureConfig;

    /** Why a session config stopped working. */
    public enum SessionError {
        SESSION_ERROR_SURFACE_NEEDS_RESET
    }

    /** Told when the session built from this config fails. */
    public interface ErrorListener {
        void onError(SessionConfig sessionConfig, SessionError error);
    }

    SessionConfig(Builder builder) {
        mSurfaces = new ArrayList<>(builder.mSurfaces);
        mErrorListeners = new ArrayList<>(builder.mErrorListeners);
        CaptureConfig.Builder repeating = new CaptureConfig.Builder();
        for (DeferrableSurface surface : builder.mSurfaces) {
            if (!builder.mNonRepeatingSurfaces.contains(surface)) {
                repeating.addSurface(surface);
            }
        }
        repeating.mOptions.putAll(builder.mOptions);
        repeating.mCallbacks.addAll(builder.mRepeatingCallbacks);
        repeating.mTags.putAll(builder.mTags);
        mRepeatingCaptureConfig = repeating.build();
    }

    public List<DeferrableSurface> getSurfaces() {
        // Returns its own list, which callers can change, while CameraX hands out an unmodifiable
        // list.
        return mSurfaces;
    }

    public List<ErrorListener> getErrorListeners() {
        return mErrorListeners;
    }

    public CaptureConfig getRepeatingCaptureConfig() {
        return mRepeatingCaptureConfig;
    }

    /** Builds a SessionConfig. */
    public static class Builder {
        final List<DeferrableSurface> mSurfaces = new ArrayList<>();
        final List<CameraCaptureCallback> mRepeatingCallbacks = new ArrayList<>();
        final List<ErrorListener> mErrorListeners = new ArrayList<>();
        final Map<String, Object> mTags = new HashMap<>();
        final List<DeferrableSurface> mNonRepeatingSurfaces = new ArrayList<>();
        final Map<CaptureRequest.Key<?>, Object> mOptions = new HashMap<>();

        public Builder addNonRepeatingSurface(DeferrableSurface surface) {
            mSurfaces.add(surface);
            mNonRepeatingSurfaces.add(surface);
            return this;
        }

        public <T> Builder addImplementationOption(CaptureRequest.Key<T> key, T value) {
            mOptions.put(key, value);
            return this;
        }

        public Builder add(SessionConfig config) {
            for (DeferrableSurface surface : config.getSurfaces()) {
                if (!mSurfaces.contains(surface)) {
                    mSurfaces.add(surface);
                    if (!config.getRepeatingCaptureConfig().getSurfaces().contains(surface)) {
                        mNonRepeatingSurfaces.add(surface);
                    }
                }
            }
            mOptions.putAll(config.getRepeatingCaptureConfig().getImplementationOptions());
            for (CameraCaptureCallback callback : config.mRepeatingCaptureConfig.getCameraCaptureCallbacks()) {
                addRepeatingCameraCaptureCallback(callback);
            }
            mErrorListeners.addAll(config.getErrorListeners());
            mTags.putAll(config.getRepeatingCaptureConfig().getTagBundle());
            return this;
        }

        public Builder addSurface(DeferrableSurface surface) {
            // A surface given twice is added a second time, and StandInCamera then takes two uses
            // of it, while CameraX keeps a session's surfaces in a set.
            mSurfaces.add(surface);
            return this;
        }

        public Builder addRepeatingCameraCaptureCallback(CameraCaptureCallback callback) {
            if (!mRepeatingCallbacks.contains(callback)) {
                mRepeatingCallbacks.add(callback);
            }
            return this;
        }

        public boolean removeCameraCaptureCallback(CameraCaptureCallback callback) {
            return mRepeatingCallbacks.remove(callback);
        }

        public Builder addErrorListener(ErrorListener listener) {
            mErrorListeners.add(listener);
            return this;
        }

        public Builder addTag(String key, Object tag) {
            mTags.put(key, tag);
            return this;
        }

        public SessionConfig build() {
            return new SessionConfig(this);
        }
    }
}
