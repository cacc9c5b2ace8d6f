package androidx.camera.core.processing;

import androidx.camera.core.CameraEffect;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Camera library replacement: runs an app effect's ImageProcessor on the effect's executor and waits for it. */
public class InternalImageProcessor {
    private final Executor mExecutor;
    private final ImageProcessor mImageProcessor;
    private final Consumer<Throwable> mErrorListener;

    public InternalImageProcessor(CameraEffect cameraEffect) {
        mExecutor = cameraEffect.getExecutor();
        mImageProcessor = cameraEffect.getImageProcessor();
        mErrorListener = cameraEffect.getErrorListener();
    }

    public ImageProcessor.Response safeProcess(ImageProcessor.Request request) throws ImageCaptureException {
        try {
            return (ImageProcessor.Response) CallbackToFutureAdapter.getFuture(new ProcessResolver(this, request)).get();
        } catch (ExecutionException | InterruptedException e) {
            throw new ImageCaptureException(ImageCaptureException.ERROR_UNKNOWN, "Failed to invoke ImageProcessor.",
                    e.getCause());
        }
    }

    static Object postProcess(InternalImageProcessor processor, ImageProcessor.Request request,
            CallbackToFutureAdapter.Completer completer) {
        processor.mExecutor.execute(new ProcessTask(processor, completer, request));
        return "InternalImageProcessor#process " + request.hashCode();
    }

    static void process(InternalImageProcessor processor, CallbackToFutureAdapter.Completer completer,
            ImageProcessor.Request request) {
        try {
            completer.set(processor.mImageProcessor.process(request));
        } catch (Exception e) {
            processor.mErrorListener.accept(e);
            completer.setException(e);
        }
    }
}
