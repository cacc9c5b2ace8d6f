package androidx.camera.core.processing;

import androidx.camera.core.CameraEffect;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceProcessor;
import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;
import java.util.concurrent.Executor;

/** Camera library replacement: runs an app effect's SurfaceProcessor on the effect's executor. */
public class SurfaceProcessorWithExecutor implements SurfaceProcessorInternal {
    private final SurfaceProcessor mSurfaceProcessor;
    private final Executor mExecutor;
    private final Consumer<Throwable> mErrorListener;

    public SurfaceProcessorWithExecutor(CameraEffect cameraEffect) {
        mSurfaceProcessor = cameraEffect.getSurfaceProcessor();
        mExecutor = cameraEffect.getExecutor();
        mErrorListener = cameraEffect.getErrorListener();
    }

    @Override
    public void onInputSurface(SurfaceRequest surfaceRequest) {
        mExecutor.execute(new z_2(this, surfaceRequest));
    }

    static void a(SurfaceProcessorWithExecutor processor, SurfaceRequest surfaceRequest) {
        try {
            processor.mSurfaceProcessor.onInputSurface(surfaceRequest);
        } catch (RuntimeException e) {
            processor.mErrorListener.accept(e);
        }
    }

    @Override
    public void onOutputSurface(SurfaceOutput surfaceOutput) {
        mExecutor.execute(new y_2(this, surfaceOutput));
    }

    static void b(SurfaceProcessorWithExecutor processor, SurfaceOutput surfaceOutput) {
        try {
            processor.mSurfaceProcessor.onOutputSurface(surfaceOutput);
        } catch (RuntimeException e) {
            processor.mErrorListener.accept(e);
        }
    }

    @Override
    public void release() {
        // The app's processor belongs to the app: it releases it itself.
    }
}
