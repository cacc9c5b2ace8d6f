/*
 * Answers capture requests as a camera device would, with made-up results. capture answers each
 * request in turn on the given executor, then ends the sequence with the last frame number, which
 * is 0 for an empty list. setRepeating replaces the session's earlier repeating request and
 * answers it every 33 ms on the main looper until it is stopped, and stopping reports the sequence
 * as aborted.
 */
package androidx.camera.camera2.internal;

import android.graphics.Canvas;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.impl.CameraMetadataNative;
import android.hardware.camera2.impl.PhysicalCaptureResultInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

/** Stand-in for the camera device's answers: Robolectric's capture session takes requests and never answers them. */
final class DeviceCaptureResults {
    static final long FRAME_MILLIS = 33;
    private static final Handler DEVICE = new Handler(Looper.getMainLooper());
    private static final Map<CameraCaptureSession, Repeating> REPEATING = new WeakHashMap<>();
    private static int sSequenceId;
    private static long sFrameNumber;

    static synchronized int capture(CameraCaptureSession session, List<CaptureRequest> requests,
            CameraCaptureSession.CaptureCallback callback, Executor executor) {
        int sequenceId = ++sSequenceId;
        executor.execute(() -> {
            long frame = 0;
            for (CaptureRequest request : requests) {
                frame = answer(session, request, sequenceId, callback);
            }
            callback.onCaptureSequenceCompleted(session, sequenceId, frame);
        });
        return sequenceId;
    }

    static synchronized int setRepeating(CameraCaptureSession session, CaptureRequest request,
            CameraCaptureSession.CaptureCallback callback, Executor executor) {
        stopRepeating(session);
        Repeating repeating = new Repeating(session, request, callback, executor, ++sSequenceId);
        REPEATING.put(session, repeating);
        DEVICE.post(repeating);
        return repeating.sequenceId();
    }

    static synchronized void stopRepeating(CameraCaptureSession session) {
        Repeating repeating = REPEATING.remove(session);
        if (repeating != null) {
            DEVICE.removeCallbacks(repeating);
            repeating.executor().execute(
                    () -> repeating.callback().onCaptureSequenceAborted(session, repeating.sequenceId()));
        }
    }

    /**
     * A target surface that is not valid fails the whole request before it starts. Timestamps are
     * the frame number times 33 ms in nanoseconds, so frame 3 gets 99,000,000.
     */
    private static long answer(CameraCaptureSession session, CaptureRequest request, int sequenceId,
            CameraCaptureSession.CaptureCallback callback) {
        long frame = ++sFrameNumber;
        long timestamp = frame * FRAME_MILLIS * 1_000_000L;
        for (Surface surface : request.getTargets()) {
            if (!surface.isValid()) {
                callback.onCaptureFailed(session, request, new CaptureFailure(request, CaptureFailure.REASON_ERROR,
                        false, sequenceId, frame, null));
                return frame;
            }
        }
        callback.onCaptureStarted(session, request, timestamp, frame);
        for (Surface surface : request.getTargets()) {
            Canvas canvas = surface.lockCanvas(null);
            surface.unlockCanvasAndPost(canvas);
        }
        callback.onCaptureCompleted(session, request, result(request, sequenceId, frame, timestamp));
        return frame;
    }

    // The device's answer: the request's settings, the sensor's timestamp and the AF and AE states the triggers lead to.
    @SuppressWarnings("unchecked")
    private static TotalCaptureResult result(CaptureRequest request, int sequenceId, long frame, long timestamp) {
        TotalCaptureResult result = new TotalCaptureResult("0", new CameraMetadataNative(), request, sequenceId,
                frame, new ArrayList<>(), 0, new PhysicalCaptureResultInfo[0]);
        CameraMetadataNative metadata;
        try {
            Field field = CaptureResult.class.getDeclaredField("mResults");
            field.setAccessible(true);
            metadata = (CameraMetadataNative) field.get(result);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (CaptureRequest.Key<?> key : request.getKeys()) {
            metadata.set((CaptureRequest.Key<Object>) key, request.get(key));
        }
        metadata.set(CaptureResult.SENSOR_TIMESTAMP, timestamp);
        Integer afTrigger = request.get(CaptureRequest.CONTROL_AF_TRIGGER);
        metadata.set(CaptureResult.CONTROL_AF_STATE,
                afTrigger != null && afTrigger == CaptureRequest.CONTROL_AF_TRIGGER_START
                        ? CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED : CaptureResult.CONTROL_AF_STATE_INACTIVE);
        Integer aeTrigger = request.get(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER);
        metadata.set(CaptureResult.CONTROL_AE_STATE,
                aeTrigger != null && aeTrigger == CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START
                        ? CaptureResult.CONTROL_AE_STATE_PRECAPTURE : CaptureResult.CONTROL_AE_STATE_CONVERGED);
        return result;
    }

    /** One streaming repeating request: a frame now and every FRAME_MILLIS after. */
    private record Repeating(CameraCaptureSession session, CaptureRequest request,
            CameraCaptureSession.CaptureCallback callback, Executor executor, int sequenceId) implements Runnable {
        @Override
        public void run() {
            executor.execute(() -> {
                synchronized (DeviceCaptureResults.class) {
                    if (REPEATING.get(session) != this) {
                        return;
                    }
                }
                answer(session, request, sequenceId, callback);
            });
            DEVICE.postDelayed(this, FRAME_MILLIS);
        }
    }
}
