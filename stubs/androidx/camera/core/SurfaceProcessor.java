package androidx.camera.core;

/** Camera library replacement: an app's processor of camera frames between an input and outputs. */
public interface SurfaceProcessor {
    void onInputSurface(SurfaceRequest request);

    void onOutputSurface(SurfaceOutput surfaceOutput);
}
