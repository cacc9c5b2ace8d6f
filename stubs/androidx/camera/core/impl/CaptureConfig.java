package androidx.camera.core.impl;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Camera library replacement: one capture request to make: template, surfaces, options, callbacks. */
public final class CaptureConfig {
    private final List<DeferrableSurface> mSurfaces;
    private final int mTemplateType;
    private final Map<CaptureRequest.Key<?>, Object> mOptions;
    private final List<CameraCaptureCallback> mCallbacks;
    private final Map<String, Object> mTagBundle;

    CaptureConfig(Builder builder) {
        mSurfaces = new ArrayList<>(builder.mSurfaces);
        mTemplateType = builder.mTemplateType;
        mOptions = new HashMap<>(builder.mOptions);
        mCallbacks = new ArrayList<>(builder.mCallbacks);
        mTagBundle = new HashMap<>(builder.mTags);
    }

    public List<DeferrableSurface> getSurfaces() {
        return mSurfaces;
    }

    public int getTemplateType() {
        return mTemplateType;
    }

    public Map<CaptureRequest.Key<?>, Object> getImplementationOptions() {
        return mOptions;
    }

    public List<CameraCaptureCallback> getCameraCaptureCallbacks() {
        return mCallbacks;
    }

    public Map<String, Object> getTagBundle() {
        return mTagBundle;
    }

    /** Builds a CaptureConfig. */
    public static final class Builder {
        final List<DeferrableSurface> mSurfaces = new ArrayList<>();
        /**
         * Defaults to the preview template, while a CameraX builder starts with no template type
         * set.
         */
        int mTemplateType = CameraDevice.TEMPLATE_PREVIEW;
        final Map<CaptureRequest.Key<?>, Object> mOptions = new HashMap<>();
        final List<CameraCaptureCallback> mCallbacks = new ArrayList<>();
        final Map<String, Object> mTags = new HashMap<>();

        public static Builder from(CaptureConfig config) {
            Builder builder = new Builder();
            builder.mSurfaces.addAll(config.mSurfaces);
            builder.mTemplateType = config.mTemplateType;
            builder.mOptions.putAll(config.mOptions);
            builder.mCallbacks.addAll(config.mCallbacks);
            builder.mTags.putAll(config.mTagBundle);
            return builder;
        }

        public Builder addSurface(DeferrableSurface surface) {
            // A surface added twice is kept twice, where a CameraX builder holds its surfaces in a
            // set and drops the repeat.
            mSurfaces.add(surface);
            return this;
        }

        public Builder setTemplateType(int templateType) {
            mTemplateType = templateType;
            return this;
        }

        public <T> Builder addImplementationOption(CaptureRequest.Key<T> key, T value) {
            mOptions.put(key, value);
            return this;
        }

        public Builder mergeOptions(CaptureConfig config) {
            mOptions.putAll(config.mOptions);
            return this;
        }

        public Builder addCameraCaptureCallback(CameraCaptureCallback callback) {
            mCallbacks.add(callback);
            return this;
        }

        public CaptureConfig build() {
            return new CaptureConfig(this);
        }
    }
}
