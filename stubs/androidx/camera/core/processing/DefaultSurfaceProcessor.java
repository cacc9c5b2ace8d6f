/*
 * Input requests, output registration, frame callbacks and release all run on one handler thread,
 * but unlike CameraX no camera image reaches the outputs, because the renderer here only paints
 * them.
 */
package androidx.camera.core.processing;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.Futures;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** Camera library replacement: the default processor: copies the camera's frames to the outputs on its GL thread. */
public class DefaultSurfaceProcessor implements SurfaceProcessorInternal, SurfaceTexture.OnFrameAvailableListener {
    final OpenGlRenderer mGlRenderer = new OpenGlRenderer();
    final HandlerThread mGlThread;
    final Handler mGlHandler;
    final Executor mGlExecutor;
    final Map<SurfaceOutput, Surface> mOutputSurfaces = new LinkedHashMap<>();
    private int mInputSurfaceCount;
    private volatile boolean mIsReleaseRequested;
    private boolean mIsReleased;

    DefaultSurfaceProcessor() {
        mGlThread = new HandlerThread("GL Thread");
        mGlThread.start();
        mGlHandler = new Handler(mGlThread.getLooper());
        mGlExecutor = CameraXExecutors.newHandlerExecutor(mGlHandler);
        Futures.getUnchecked(CallbackToFutureAdapter.getFuture(new GlInitResolver(this, ShaderProvider.DEFAULT)));
    }

    static Object postGlInit(DefaultSurfaceProcessor processor, ShaderProvider shaderProvider,
            CallbackToFutureAdapter.Completer completer) {
        processor.mGlExecutor.execute(new GlInitTask(processor, shaderProvider, completer));
        return "Init GlRenderer";
    }

    static void initGl(DefaultSurfaceProcessor processor, ShaderProvider shaderProvider,
            CallbackToFutureAdapter.Completer completer) {
        processor.mGlRenderer.init(shaderProvider);
        completer.set(null);
    }

    @Override
    public void onInputSurface(SurfaceRequest surfaceRequest) {
        mGlExecutor.execute(new InputSurfaceTask(this, surfaceRequest));
    }

    static void createInputSurface(DefaultSurfaceProcessor processor, SurfaceRequest surfaceRequest) {
        processor.mInputSurfaceCount++;
        SurfaceTexture surfaceTexture = new SurfaceTexture(processor.mGlRenderer.getTextureName());
        surfaceTexture.setDefaultBufferSize(surfaceRequest.getResolution().getWidth(),
                surfaceRequest.getResolution().getHeight());
        Surface surface = new Surface(surfaceTexture);
        surfaceRequest.provideSurface(surface, processor.mGlExecutor,
                new InputReleaseListener(processor, surfaceTexture, surface));
        surfaceTexture.setOnFrameAvailableListener(processor, processor.mGlHandler);
    }

    static void releaseInputSurface(DefaultSurfaceProcessor processor, SurfaceTexture surfaceTexture, Surface surface,
            SurfaceRequest.Result result) {
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        surface.release();
        processor.mInputSurfaceCount--;
        releaseIfIdle(processor);
    }

    @Override
    public void onOutputSurface(SurfaceOutput surfaceOutput) {
        mGlExecutor.execute(new OutputSurfaceTask(this, surfaceOutput));
    }

    static void addOutputSurface(DefaultSurfaceProcessor processor, SurfaceOutput surfaceOutput) {
        Surface surface = surfaceOutput.getSurface(processor.mGlExecutor,
                new OutputEventListener(processor, surfaceOutput));
        processor.mOutputSurfaces.put(surfaceOutput, surface);
    }

    static void onOutputEvent(DefaultSurfaceProcessor processor, SurfaceOutput surfaceOutput,
            SurfaceOutput.Event event) {
        surfaceOutput.close();
        processor.mOutputSurfaces.remove(surfaceOutput);
    }

    @Override
    public void release() {
        mIsReleaseRequested = true;
        mGlExecutor.execute(new ReleaseTask(this));
    }

    static void releaseIfIdle(DefaultSurfaceProcessor processor) {
        if (processor.mIsReleased || !processor.mIsReleaseRequested || processor.mInputSurfaceCount > 0) {
            return;
        }
        processor.mOutputSurfaces.keySet().forEach(SurfaceOutput::close);
        processor.mOutputSurfaces.clear();
        processor.mGlRenderer.release();
        processor.mGlThread.quitSafely();
        processor.mIsReleased = true;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // CameraX calls updateTexImage on the SurfaceTexture and reads its transform matrix before
        // drawing each frame; this stub does neither, so each callback only repaints the valid
        // outputs with a solid colour.
        mGlRenderer.render(mOutputSurfaces.values());
    }

    public long getFrameCount() {
        return mGlRenderer.getFrameCount();
    }

    /** Makes the processors; the supplier is ProcessorSupplier. */
    public static class Factory {
        public static SurfaceProcessorInternal newInstance() {
            return (SurfaceProcessorInternal) ProcessorSupplier.INSTANCE.get();
        }
    }
}
