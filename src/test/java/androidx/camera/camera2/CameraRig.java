/*
 * Builds one simulated camera on Robolectric: characteristics with a flash, a 1 to 8 zoom range, a
 * 4000x3000 active array and two output sizes are registered as camera 0, and a Camera2CameraImpl
 * is created on the main looper with the still use case attached. Two use cases are available:
 * still, writing to a 640x480 JPEG ImageReader through a non-repeating surface, and preview, on a
 * SurfaceTexture surface whose error listener records previewError. The frames callback keeps the
 * latest frame outcome in frame. Time advances only through run, await and disconnect, which step
 * the main looper through RecordingExample.
 */
package androidx.camera.camera2;

import static org.robolectric.Shadows.shadowOf;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import androidx.camera.camera2.internal.Camera2CameraCaptureResult;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.Camera2CameraImpl;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.ImmediateSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.video.RecordingExample;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import java.util.Collections;
import java.util.concurrent.Future;

/** Test rig: a camera added to Robolectric's CameraManager, still and preview use cases, and a clock to run frames. */
final class CameraRig {
    /**
     * The reader holds at most two images; capture() targets its surface through stillSurface.
     */
    final ImageReader stillReader = ImageReader.newInstance(640, 480, ImageFormat.JPEG, 2);
    final ImmediateSurface stillSurface = new ImmediateSurface(stillReader.getSurface());
    /**
     * Non-repeating, so this surface is meant for capture requests rather than the repeating
     * stream.
     */
    final UseCaseConfig<Object> still = useCase("still", new SessionConfig.Builder().addNonRepeatingSurface(stillSurface));
    final ImmediateSurface preview = new ImmediateSurface(new Surface(new SurfaceTexture(0)));
    SessionConfig.SessionError previewError;
    /**
     * The listener keeps the last session error so tests can read it after the session has failed.
     */
    final UseCaseConfig<Object> previewCase = useCase("preview", new SessionConfig.Builder().addSurface(preview)
            .addErrorListener((c, e) -> previewError = e));
    /**
     * Holds a CaptureResult after a completed frame, or the string failed or cancelled; it is null
     * until the callback first fires.
     */
    Object frame;
    /** The app's session callback: the last frame's result, or how it ended. */
    final CameraCaptureCallback frames = new CameraCaptureCallback() {
        @Override
        public void onCaptureCompleted(CameraCaptureResult result) {
            // Unwraps the result to the platform CaptureResult so callers can read keys such as
            // NOISE_REDUCTION_MODE.
            frame = ((Camera2CameraCaptureResult) result).getCaptureResult();
        }

        @Override
        public void onCaptureFailed(CameraCaptureFailure failure) {
            frame = "failed";
        }

        @Override
        public void onCaptureCancelled() {
            frame = "cancelled";
        }
    };
    final CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.CAMERA_SERVICE);
    final Camera2CameraImpl camera;
    final Camera2CameraControlImpl control;

    CameraRig() throws Exception {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(characteristics);
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadow.set(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, new Range<>(1.0f, 8.0f));
        shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        // The 640x480 output size matches the still reader.
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(new Size(1920, 1080)).addOutputSize(new Size(640, 480)).build());
        shadowOf(manager).addCamera("0", characteristics);
        // Camera callbacks go to a main-looper handler, so none of them runs until the looper is
        // stepped.
        camera = new Camera2CameraImpl(manager, "0", new Handler(Looper.getMainLooper()));
        control = camera.mCameraControl;
        // Only still is attached here; tests attach preview themselves when they need it.
        camera.attachUseCases(Collections.singletonList(still));
    }

    static UseCaseConfig<Object> useCase(String name, SessionConfig.Builder config) {
        return new UseCaseConfig<Object>() {
            @Override
            public String getTargetName() {
                return name;
            }

            @Override
            public SessionConfig getDefaultSessionConfig() {
                // Builds a new SessionConfig from the builder on every call.
                return config.build();
            }
        };
    }

    int capture(int captureMode, int flashType) throws Exception {
        CaptureConfig config = new CaptureConfig.Builder().addSurface(stillSurface).build();
        // One request to stillSurface; the result is the length of the list the future completes
        // with, which is 1 for the single request.
        return await(control.submitStillCaptureRequests(Collections.singletonList(config), captureMode, flashType)).size();
    }

    /** Runs the camera's frames until the future is done. */
    static <T> T await(Future<T> future) throws Exception {
        // Fails with AssertionError after 30 s of looper time if the future never finishes; get
        // then returns its value or throws an ExecutionException.
        RecordingExample.runUntil(future::isDone);
        return future.get();
    }

    /** The device goes away and comes back; the camera reopens 700 ms later. */
    void disconnect() throws InterruptedException {
        shadowOf(manager).triggerDisconnect();
        // 1100 ms covers the 700 ms reopen delay with room to spare.
        RecordingExample.runFor(1100);
    }

    static void run() throws InterruptedException {
        // 100 ms of looper time, run as ten 10 ms steps.
        RecordingExample.runFor(100);
    }
}
