/*
 * A single Robolectric run that drives a CameraRig through a series of camera jobs and prints each
 * outcome instead of asserting. It activates the still use case and then exercises torch, zoom,
 * exposure, focus and metering, an interop option read back from frame results, still captures
 * with flash and with zero shutter lag, a device disconnect, a close and a reopen with a session
 * processor, lost surfaces, and release. Order matters: after each step that queues camera work,
 * CameraRig.run or CameraRig.await advances the main looper so the work and its frames happen
 * before the next print.
 */
package androidx.camera.camera2;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.Camera2CapturePipeline;
import androidx.camera.camera2.internal.StandInSessionProcessor;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import java.util.Collections;


/** Example: opens the camera under Robolectric and runs each job of the camera2 side, printing what each got back. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class Camera2Example {
    @Test
    public void run() throws Exception {
        CameraRig rig = new CameraRig();
        Camera2CameraControlImpl control = rig.control;
        // run() advances the looper 100 ms so the activation is handled before the attached check.
        rig.camera.onUseCaseActive(rig.still);
        CameraRig.run();
        System.out.println("attached: " + CameraRig.await(rig.camera.isUseCaseAttached(rig.still)));
        control.addSessionCameraCaptureCallback(CameraXExecutors.directExecutor(), rig.frames);
        rig.camera.mCameraInfo.getTorchState().observeForever(v -> { });
        CameraRig.await(control.getTorchControl().enableTorch(true));
        System.out.println("torch on, torch state: " + rig.camera.mCameraInfo.getTorchState().getValue());
        CameraRig.await(control.getTorchControl().enableTorch(false));
        System.out.println("torch off, torch state: " + rig.camera.mCameraInfo.getTorchState().getValue());
        CameraRig.await(control.getZoomControl().setZoomRatio(2.5f));
        System.out.println("zoom ratio: " + control.getZoomControl().getZoomState().getValue().getZoomRatio());
        // Linear zoom 1.0 is the top of the zoom range the rig sets, 1.0 to 8.0, so the printed
        // ratio is expected to be 8.0, as Camera2JobsTest asserts.
        CameraRig.await(control.getZoomControl().setLinearZoom(1.0f));
        System.out.println("linear zoom 1.0, ratio: " + control.getZoomControl().getZoomState().getValue().getZoomRatio());
        // The future completes with the applied index, so the print shows 3 when the camera
        // accepts it.
        System.out.println("exposure index: "
                + CameraRig.await(control.getExposureControl().setExposureCompensationIndex(3)));
        // A metering point at the frame centre (0.5, 0.5) of size 0.1 that asks for autofocus,
        // auto exposure and white balance; the same action is reused later against a lost preview
        // surface.
        FocusMeteringAction action = new FocusMeteringAction.Builder(new MeteringPoint(0.5f, 0.5f, 0.1f),
                FocusMeteringAction.FLAG_AF | FocusMeteringAction.FLAG_AE | FocusMeteringAction.FLAG_AWB).build();
        System.out.println("focus successful: " + CameraRig.await(control.getFocusMeteringControl()
                .startFocusAndMetering(action)).isFocusSuccessful());
        CameraRig.await(control.getFocusMeteringControl().cancelFocusAndMetering());
        System.out.println("focus cancelled");
        // After run() lets frames pass, rig.frame holds the latest CaptureResult, whose noise
        // reduction mode is read to see the option; clearInteropConfig then drops it for the later
        // steps.
        control.addInteropConfig(CaptureRequest.NOISE_REDUCTION_MODE, CaptureRequest.NOISE_REDUCTION_MODE_HIGH_QUALITY);
        CameraRig.run();
        System.out.println("app's noise reduction in the frames: "
                + ((CaptureResult) rig.frame).get(CaptureResult.NOISE_REDUCTION_MODE));
        control.clearInteropConfig();
        // The flash mode set here applies to both maximize-quality captures below: the first with
        // one-shot flash, the second with the torch as flash.
        CameraRig.await(control.setFlashMode(Camera2CapturePipeline.FLASH_MODE_ON));
        // rig.capture returns the size of the result list, one entry for the single request.
        System.out.println("still capture (AE pre-capture): " + rig.capture(
                Camera2CapturePipeline.CAPTURE_MODE_MAXIMIZE_QUALITY, Camera2CapturePipeline.FLASH_TYPE_ONE_SHOT_FLASH)
                + " done");
        System.out.println("still capture (torch as flash): " + rig.capture(Camera2CapturePipeline
                .CAPTURE_MODE_MAXIMIZE_QUALITY, Camera2CapturePipeline.FLASH_TYPE_USE_TORCH_AS_FLASH) + " done, torch after: "
                + rig.camera.mCameraInfo.getTorchState().getValue());
        // Zero shutter lag is enabled, then the still use case is reset and the looper run before
        // the ZSL capture, the same order Camera2JobsTest uses.
        control.getZslControl().setZslDisabled(false);
        rig.camera.onUseCaseReset(rig.still);
        CameraRig.run();
        System.out.println("zero-shutter-lag still capture: " + rig.capture(Camera2CapturePipeline
                .CAPTURE_MODE_ZERO_SHUTTER_LAG, Camera2CapturePipeline.FLASH_TYPE_ONE_SHOT_FLASH) + " done");
        rig.camera.onUseCaseInactive(rig.still);
        rig.camera.setActiveResumingMode(true);
        // Afterwards, the class name of rig.frame shows what the frames callback last received
        // after the reopen.
        rig.disconnect();
        System.out.println("reopened after a disconnect, frames: " + rig.frame.getClass().getSimpleName());
        rig.camera.close();
        CameraRig.run();
        System.out.println("closed");
        // The session processor is set while the camera is closed, then the camera is opened and
        // the still use case updated before the capture.
        rig.camera.setSessionProcessor(new StandInSessionProcessor());
        rig.camera.open();
        rig.camera.onUseCaseUpdated(rig.still);
        CameraRig.run();
        System.out.println("reopened with processing session, still capture: " + rig.capture(
                Camera2CapturePipeline.CAPTURE_MODE_MINIMIZE_LATENCY, Camera2CapturePipeline.FLASH_TYPE_ONE_SHOT_FLASH)
                + " done");
        // Releases the still reader's surface so the next capture fails; await's future.get wraps
        // the failure in an ExecutionException, so its cause is the capture's own error.
        rig.stillReader.getSurface().release();
        try {
            rig.capture(Camera2CapturePipeline.CAPTURE_MODE_MINIMIZE_LATENCY, Camera2CapturePipeline.FLASH_TYPE_ONE_SHOT_FLASH);
        } catch (Exception e) {
            System.out.println("still capture, its surface gone: " + e.getCause());
        }
        // The preview use case is attached and started, then its surface is released while the
        // session runs, and the last frame and a focus attempt are printed.
        rig.camera.attachUseCases(Collections.singletonList(rig.previewCase));
        CameraRig.run();
        rig.preview.getSurface().get().release();
        CameraRig.run();
        System.out.println("preview surface gone, frames: " + rig.frame + ", focus on it successful: " + CameraRig.await(
                control.getFocusMeteringControl().startFocusAndMetering(action)).isFocusSuccessful());
        rig.preview.close();
        // previewError is set by the error listener that CameraRig gives the preview session; it
        // is printed after the surface is closed and the use case reset.
        rig.camera.onUseCaseReset(rig.previewCase);
        CameraRig.run();
        rig.camera.detachUseCases(Collections.singletonList(rig.previewCase));
        System.out.println("preview session error: " + rig.previewError + ", attached after detach: "
                + CameraRig.await(rig.camera.isUseCaseAttached(rig.previewCase)));
        control.removeSessionCameraCaptureCallback(rig.frames);
        CameraRig.await(rig.camera.release());
        // mReleasedFuture is read directly to show that release finished.
        System.out.println("released: " + rig.camera.mReleasedFuture.isDone());
    }
}
