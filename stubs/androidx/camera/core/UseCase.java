package androidx.camera.core;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;

/** Camera library replacement: one use of a camera (video, preview...) with its session config. */
public abstract class UseCase {
    private CameraInternal mCamera;
    private CameraEffect mEffect;
    private StreamSpec mAttachedStreamSpec;
    private SessionConfig mSessionConfig = new SessionConfig.Builder().build();

    public CameraInternal getCamera() {
        synchronized (this) {
            return mCamera;
        }
    }

    public void bindToCamera(CameraInternal camera, CameraEffect effect) {
        synchronized (this) {
            mCamera = camera;
        }
        mEffect = effect;
    }

    public void unbindFromCamera(CameraInternal camera) {
        onUnbind();
        synchronized (this) {
            mCamera = null;
        }
        mAttachedStreamSpec = null;
    }

    public CameraEffect getEffect() {
        return mEffect;
    }

    /** The camera chose the stream; the use case builds its session from it. */
    public void updateSuggestedStreamSpec(StreamSpec streamSpec) {
        mAttachedStreamSpec = onSuggestedStreamSpecUpdated(streamSpec);
    }

    protected abstract StreamSpec onSuggestedStreamSpecUpdated(StreamSpec streamSpec);

    protected void onUnbind() {
    }

    /** The camera started streaming to this use case. */
    public void onStateAttached() {
    }

    /** The camera stopped streaming to this use case. */
    public void onStateDetached() {
    }

    public StreamSpec getAttachedStreamSpec() {
        return mAttachedStreamSpec;
    }

    public SessionConfig getSessionConfig() {
        return mSessionConfig;
    }

    protected void updateSessionConfig(SessionConfig sessionConfig) {
        mSessionConfig = sessionConfig;
    }

    /** Asks the camera to take the use case's surfaces again. */
    protected void notifyReset() {
        CameraInternal camera = getCamera();
        if (camera != null) {
            camera.onUseCaseReset(this);
        }
    }
}
