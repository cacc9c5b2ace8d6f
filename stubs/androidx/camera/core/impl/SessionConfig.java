package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Camera library replacement: what a use case asks of the camera session (surfaces, callbacks, tags). */
public final class SessionConfig {
    private final List<DeferrableSurface> mSurfaces;
    private final List<CameraCaptureCallback> mRepeatingCallbacks;
    private final List<ErrorListener> mErrorListeners;
    private final TagBundle mTagBundle;

    /** Why a session config stopped working. */
    public enum SessionError {
        SESSION_ERROR_SURFACE_NEEDS_RESET,
        SESSION_ERROR_UNKNOWN
    }

    /** Told when the session built from this config fails. */
    public interface ErrorListener {
        void onError(SessionConfig sessionConfig, SessionError error);
    }

    SessionConfig(Builder builder) {
        mSurfaces = new ArrayList<>(builder.mSurfaces);
        mRepeatingCallbacks = new ArrayList<>(builder.mRepeatingCallbacks);
        mErrorListeners = new ArrayList<>(builder.mErrorListeners);
        mTagBundle = new TagBundle(builder.mTags);
    }

    public List<DeferrableSurface> getSurfaces() {
        return mSurfaces;
    }

    public List<CameraCaptureCallback> getRepeatingCameraCaptureCallbacks() {
        return mRepeatingCallbacks;
    }

    public List<ErrorListener> getErrorListeners() {
        return mErrorListeners;
    }

    public TagBundle getTagBundle() {
        return mTagBundle;
    }

    /** Builds a SessionConfig. */
    public static class Builder {
        final List<DeferrableSurface> mSurfaces = new ArrayList<>();
        final List<CameraCaptureCallback> mRepeatingCallbacks = new ArrayList<>();
        final List<ErrorListener> mErrorListeners = new ArrayList<>();
        final Map<String, Object> mTags = new HashMap<>();

        public Builder addSurface(DeferrableSurface surface) {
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
