package androidx.camera.core;

import androidx.core.util.Consumer;
import java.util.concurrent.Executor;

/** Camera library replacement: an app's effect on the frames of some use cases, run on its executor. */
public class CameraEffect {
    public static final int VIDEO_CAPTURE = 1 << 1;
    public static final int IMAGE_CAPTURE = 1 << 2;

    private final Executor mExecutor;
    private final SurfaceProcessor mSurfaceProcessor;
    private final ImageProcessor mImageProcessor;
    private final Consumer<Throwable> mErrorListener;

    public CameraEffect(int targets, Executor executor, SurfaceProcessor surfaceProcessor,
            Consumer<Throwable> errorListener) {
        this(targets, executor, surfaceProcessor, null, errorListener);
    }

    public CameraEffect(int targets, Executor executor, ImageProcessor imageProcessor,
            Consumer<Throwable> errorListener) {
        this(targets, executor, null, imageProcessor, errorListener);
    }

    /**
     * targets is ignored in this stub; CameraX stores it and returns it from getTargets.
     */
    private CameraEffect(int targets, Executor executor, SurfaceProcessor surfaceProcessor,
            ImageProcessor imageProcessor, Consumer<Throwable> errorListener) {
        mExecutor = executor;
        mSurfaceProcessor = surfaceProcessor;
        mImageProcessor = imageProcessor;
        mErrorListener = errorListener;
    }

    public Executor getExecutor() {
        return mExecutor;
    }

    public SurfaceProcessor getSurfaceProcessor() {
        return mSurfaceProcessor;
    }

    public ImageProcessor getImageProcessor() {
        return mImageProcessor;
    }

    public Consumer<Throwable> getErrorListener() {
        return mErrorListener;
    }
}
