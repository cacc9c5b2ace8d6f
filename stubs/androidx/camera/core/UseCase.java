package androidx.camera.core;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;

/** Camera library replacement: one use of a camera (video, preview...) with its session config. */
public abstract class UseCase {
    private CameraInternal mCamera;
    private CameraEffect mEffect;
    private SessionConfig mSessionConfig = new SessionConfig.Builder().build();

    public CameraInternal getCamera() {
        return mCamera;
    }

    public void bindToCamera(CameraInternal camera, CameraEffect effect) {
        mCamera = camera;
        mEffect = effect;
    }

    public void unbindFromCamera() {
        onUnbind();
        mCamera = null;
    }

    public CameraEffect getEffect() {
        return mEffect;
    }

    public void updateSuggestedStreamSpec(StreamSpec streamSpec) {
        onSuggestedStreamSpecUpdated(streamSpec);
    }

    protected abstract void onSuggestedStreamSpecUpdated(StreamSpec streamSpec);

    protected void onUnbind() {
    }

    public void onStateDetached() {
    }

    public SessionConfig getSessionConfig() {
        return mSessionConfig;
    }

    protected void updateSessionConfig(SessionConfig sessionConfig) {
        mSessionConfig = sessionConfig;
    }

    protected void notifyReset() {
        mCamera.onUseCaseReset(this);
    }
}
