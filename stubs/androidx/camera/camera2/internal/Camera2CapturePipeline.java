package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/** Camera library replacement: the still-capture pipeline (pre-capture, capture, undo). */
public class Camera2CapturePipeline {
    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;
    public static final int CAPTURE_MODE_ZERO_SHUTTER_LAG = 2;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;
    public static final int FLASH_TYPE_ONE_SHOT_FLASH = 0;
    public static final int FLASH_TYPE_USE_TORCH_AS_FLASH = 1;

    private final Camera2CameraControlImpl mCameraControl;

    Camera2CapturePipeline(Camera2CameraControlImpl cameraControl) {
        mCameraControl = cameraControl;
    }

    ListenableFuture<List<Void>> submitStillCaptures(List<CaptureConfig> captureConfigs, int captureMode,
            int flashMode, int flashType) {
        Pipeline pipeline = new Pipeline(mCameraControl, captureMode);
        if (captureMode != CAPTURE_MODE_ZERO_SHUTTER_LAG) {
            pipeline.mTasks.add(flashType == FLASH_TYPE_USE_TORCH_AS_FLASH ? new TorchTask(mCameraControl, flashMode)
                    : new AePreCaptureTask(mCameraControl, flashMode));
        }
        return pipeline.executeCapture(captureConfigs, flashMode);
    }

    // The device's focus never scans: 3A has converged once its exposure has.
    static boolean is3AConverged(TotalCaptureResult result) {
        return result.get(CaptureResult.CONTROL_AE_STATE) == CaptureResult.CONTROL_AE_STATE_CONVERGED;
    }

    /** A step before and after the still capture. */
    interface PipelineTask {
        ListenableFuture<Boolean> preCapture(TotalCaptureResult captureResult);

        void postCapture();
    }

    /** One still capture: its tasks, the 3A wait, the requests. */
    static class Pipeline {
        final List<PipelineTask> mTasks = new ArrayList<>();
        final Camera2CameraControlImpl mCameraControl;
        final int mCaptureMode;
        private final PipelineTask mPipelineSubTask = new PipelineSubTask(this);

        Pipeline(Camera2CameraControlImpl cameraControl, int captureMode) {
            mCameraControl = cameraControl;
            mCaptureMode = captureMode;
        }

        ListenableFuture<List<Void>> executeCapture(List<CaptureConfig> captureConfigs, int flashMode) {
            Executor executor = mCameraControl.mExecutor;
            ListenableFuture<TotalCaptureResult> preCapture = Futures.immediateFuture(null);
            if (!mTasks.isEmpty()) {
                preCapture = Futures.transformAsync(
                        Futures.transformAsync(preCapture, new PipelineResultMapper(this, flashMode), executor),
                        new PipelineBooleanMapper(this), executor);
            }
            ListenableFuture<List<Void>> capture = Futures.transformAsync(preCapture,
                    new PipelineCaptureStep(this, captureConfigs, flashMode), executor);
            capture.addListener(new PostCaptureTask(mPipelineSubTask), executor);
            return capture;
        }

        static ListenableFuture<Boolean> preCapture(Pipeline pipeline, int flashMode, TotalCaptureResult result) {
            return pipeline.mPipelineSubTask.preCapture(result);
        }

        static ListenableFuture<TotalCaptureResult> waitFor3A(Pipeline pipeline, Boolean need3AWait) {
            if (Boolean.TRUE.equals(need3AWait)) {
                return waitForResult(pipeline.mCameraControl);
            }
            return Futures.immediateFuture(null);
        }

        static ListenableFuture<List<Void>> capture(Pipeline pipeline, List<CaptureConfig> captureConfigs, int flashMode,
                TotalCaptureResult result) {
            // Zero shutter lag: a buffered frame is the capture.
            ImageProxy image = pipeline.mCaptureMode == CAPTURE_MODE_ZERO_SHUTTER_LAG
                    ? pipeline.mCameraControl.getZslControl().mImageRingBuffer.pollLast() : null;
            if (image != null) {
                image.close();
                return Futures.immediateFuture(new ArrayList<>(Collections.nCopies(captureConfigs.size(), null)));
            }
            List<ListenableFuture<Void>> futures = new ArrayList<>();
            List<CaptureConfig> configs = new ArrayList<>();
            for (CaptureConfig config : captureConfigs) {
                CaptureConfig.Builder builder = CaptureConfig.Builder.from(config);
                builder.setTemplateType(CameraDevice.TEMPLATE_STILL_CAPTURE);
                futures.add(CallbackToFutureAdapter.getFuture(new StillCaptureAttacher(pipeline, builder)));
                configs.add(builder.build());
            }
            pipeline.mCameraControl.submitCaptureRequestsInternal(configs);
            return Futures.allAsList(futures);
        }

        static Object attachCapture(Pipeline pipeline, CaptureConfig.Builder builder,
                CallbackToFutureAdapter.Completer<Void> completer) {
            builder.addCameraCaptureCallback(new CompleterCallback(completer));
            return "submitStillCapture";
        }
    }

    static ListenableFuture<TotalCaptureResult> waitForResult(Camera2CameraControlImpl control) {
        // This wait has no time limit and ends only on a converged result, unlike CameraX, whose
        // 3A wait gives up after a timeout and goes on with the capture.
        ResultListener listener = new ResultListener();
        control.addCaptureResultListener(listener);
        return listener.mFuture;
    }

    /** A pre-capture step run when the flash is on, and undone after the capture. */
    abstract static class FlashTask implements PipelineTask {
        final Camera2CameraControlImpl mCameraControl;
        final int mFlashMode;
        boolean mIsExecuted;

        FlashTask(Camera2CameraControlImpl cameraControl, int flashMode) {
            mCameraControl = cameraControl;
            mFlashMode = flashMode;
        }

        @Override
        public ListenableFuture<Boolean> preCapture(TotalCaptureResult captureResult) {
            // Only an explicit on mode runs the flash task here, unlike CameraX, which also runs
            // it in auto mode when the last result's exposure state says flash is needed.
            if (mFlashMode != FLASH_MODE_ON) {
                return Futures.immediateFuture(false);
            }
            mIsExecuted = true;
            return run();
        }

        abstract ListenableFuture<Boolean> run();
    }

    /** Pre-capture with the AE trigger. */
    static class AePreCaptureTask extends FlashTask {
        AePreCaptureTask(Camera2CameraControlImpl cameraControl, int flashMode) {
            super(cameraControl, flashMode);
        }

        @Override
        ListenableFuture<Boolean> run() {
            return Futures.transform(CallbackToFutureAdapter.getFuture(new AePreCaptureCompleterAttacher(this)),
                    AePreCaptureResultMapper.INSTANCE::apply, CameraXExecutors.directExecutor());
        }

        static Object triggerAePreCapture(AePreCaptureTask task, CallbackToFutureAdapter.Completer<Void> completer) {
            task.mCameraControl.getFocusMeteringControl().submitTrigger(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                    CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START, completer);
            return "triggerAePreCapture";
        }

        static Boolean toTrue(Void unused) {
            return Boolean.TRUE;
        }

        @Override
        public void postCapture() {
            if (mIsExecuted) {
                mCameraControl.getFocusMeteringControl().submitTrigger(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                        CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL, null);
            }
        }
    }

    /** Pre-capture with the torch in place of the flash. */
    static class TorchTask extends FlashTask {
        TorchTask(Camera2CameraControlImpl cameraControl, int flashMode) {
            super(cameraControl, flashMode);
        }

        @Override
        ListenableFuture<Boolean> run() {
            return Futures.transform(Futures.transformAsync(CallbackToFutureAdapter.getFuture(new TorchOnAttacher(this)),
                    new TorchWaitStep(this), mCameraControl.mExecutor), TorchResultMapper.INSTANCE::apply,
                    CameraXExecutors.directExecutor());
        }

        static Object torchOn(TorchTask task, CallbackToFutureAdapter.Completer<Void> completer) {
            task.mCameraControl.getTorchControl().enableTorchInternal(completer, true);
            return "TorchOn";
        }

        static ListenableFuture<TotalCaptureResult> awaitResult(TorchTask task, Void unused) {
            return waitForResult(task.mCameraControl);
        }

        static Boolean toFalse(TotalCaptureResult result) {
            return Boolean.FALSE;
        }

        @Override
        public void postCapture() {
            if (mIsExecuted) {
                mCameraControl.getTorchControl().enableTorchInternal(null, false);
            }
        }
    }

    /** Waits for a 3A-converged result. */
    static class ResultListener implements Camera2CameraControlImpl.CaptureResultListener {
        private CallbackToFutureAdapter.Completer<TotalCaptureResult> mCompleter;
        private final ListenableFuture<TotalCaptureResult> mFuture =
                CallbackToFutureAdapter.getFuture(new ResultListenerAttacher(this));

        static Object holdCompleter(ResultListener listener, CallbackToFutureAdapter.Completer<TotalCaptureResult> completer) {
            listener.mCompleter = completer;
            return "waitFor3AResult";
        }

        @Override
        public boolean onCaptureResult(TotalCaptureResult result) {
            if (is3AConverged(result)) {
                mCompleter.set(result);
                return true;
            }
            return false;
        }
    }
    /** Sets or fails the completer as the capture ends. */
    static final class CompleterCallback extends CameraCaptureCallback {
        private final CallbackToFutureAdapter.Completer<Void> mCompleter;

        CompleterCallback(CallbackToFutureAdapter.Completer<Void> completer) {
            mCompleter = completer;
        }

        @Override
        public void onCaptureCompleted(CameraCaptureResult result) {
            mCompleter.set(null);
        }

        @Override
        public void onCaptureFailed(CameraCaptureFailure failure) {
            // CameraX fails the capture with ERROR_CAPTURE_FAILED here and also fails it with
            // ERROR_CAMERA_CLOSED when the capture is cancelled; this stub uses ERROR_UNKNOWN and
            // does not override onCaptureCancelled, so a cancelled capture leaves its future
            // pending.
            mCompleter.setException(new ImageCaptureException(ImageCaptureException.ERROR_UNKNOWN, "Capture failed", null));
        }
    }
}
