package androidx.camera.core.processing;

import androidx.camera.core.CameraEffect;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceProcessor;
import androidx.camera.core.SurfaceRequest;
import java.util.concurrent.Executor;

/** Camera library replacement: runs an app effect's SurfaceProcessor on the effect's executor. */
public class SurfaceProcessorWithExecutor implements SurfaceProcessorInternal {
    private final SurfaceProcessor mSurfaceProcessor;
    private final Executor mExecutor;

    public SurfaceProcessorWithExecutor(CameraEffect cameraEffect) {
        mSurfaceProcessor = cameraEffect.getSurfaceProcessor();
        mExecutor = cameraEffect.getExecutor();
    }

    @Override
    public void onInputSurface(SurfaceRequest surfaceRequest) {
        mExecutor.execute(new AppInputTask(this, surfaceRequest));
    }

    static void forwardInput(SurfaceProcessorWithExecutor processor, SurfaceRequest surfaceRequest) {
        processor.mSurfaceProcessor.onInputSurface(surfaceRequest);
    }

    @Override
    public void onOutputSurface(SurfaceOutput surfaceOutput) {
        mExecutor.execute(new AppOutputTask(this, surfaceOutput));
    }

    static void forwardOutput(SurfaceProcessorWithExecutor processor, SurfaceOutput surfaceOutput) {
        processor.mSurfaceProcessor.onOutputSurface(surfaceOutput);
    }

    @Override
    public void release() {
        // The app's processor belongs to the app: it releases it itself.
    }
}
