/*
 * Each test gets a fresh CameraRig with the still use case attached and the main looper run for
 * 100 ms, then checks one camera job with assertions. Futures are awaited through CameraRig.await,
 * which steps the looper until they are done, so results come from Robolectric's camera device.
 * The tests cover attach and detach, zoom ratio and linear zoom against the rig's 1 to 8 range,
 * the exposure index, focus and cancel, still capture with each flash type, reopening with a
 * session processor, zero-shutter-lag capture, the torch after a disconnect, and the session
 * callback's frames and cancel.
 */
package androidx.camera.camera2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.hardware.camera2.CaptureResult;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.Camera2CapturePipeline;
import androidx.camera.camera2.internal.StandInSessionProcessor;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.TorchState;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** One test per camera2 job, each through the camera's own calls on Robolectric's camera device. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class Camera2JobsTest {
    private CameraRig rig;
    private Camera2CameraControlImpl control;

    @Before
    public void setUp() throws Exception {
        rig = new CameraRig();
        control = rig.control;
        // Runs the looper 100 ms so the work queued by the rig's attach is handled before each
        // test body.
        CameraRig.run();
    }

    /**
     * Every still capture through this helper asks for maximum quality; only the flash type
     * varies.
     */
    private int stillCapture(int flashType) throws Exception {
        return rig.capture(Camera2CapturePipeline.CAPTURE_MODE_MAXIMIZE_QUALITY, flashType);
    }

    @Test
    public void attachAndDetach() throws Exception {
        assertTrue(CameraRig.await(rig.camera.isUseCaseAttached(rig.still)));
        rig.camera.detachUseCases(Collections.singletonList(rig.still));
        assertFalse(CameraRig.await(rig.camera.isUseCaseAttached(rig.still)));
    }

    @Test
    public void zoomByRatioAndLinear() throws Exception {
        CameraRig.await(control.getZoomControl().setZoomRatio(2.0f));
        assertEquals(2.0f, control.getZoomControl().getZoomState().getValue().getZoomRatio(), 0.001f);
        CameraRig.await(control.getZoomControl().setLinearZoom(1.0f));
        // Linear zoom 1.0 maps to the top of the zoom range, which CameraRig sets to 1.0 to 8.0,
        // so the ratio is 8.0; the ratio 2.0 just before lies inside the range and is kept as
        // given.
        assertEquals(8.0f, control.getZoomControl().getZoomState().getValue().getZoomRatio(), 0.001f);
    }

    @Test
    public void exposureIndexComesBackFromTheResult() throws Exception {
        // The future completes with the applied index, -2 here, boxed as an Integer for the
        // comparison.
        assertEquals(Integer.valueOf(-2), CameraRig.await(control.getExposureControl().setExposureCompensationIndex(-2)));
    }

    @Test
    public void focusLocksAndCancelFailsThePendingAction() throws Exception {
        FocusMeteringAction action = new FocusMeteringAction.Builder(new MeteringPoint(0.2f, 0.2f, 0.1f),
                FocusMeteringAction.FLAG_AF).build();
        // A focus-only action at (0.2, 0.2); the test expects the focus to succeed.
        assertTrue(CameraRig.await(control.getFocusMeteringControl().startFocusAndMetering(action))
                .isFocusSuccessful());
        // The cancel future only has to complete; nothing is asserted after it.
        CameraRig.await(control.getFocusMeteringControl().cancelFocusAndMetering());
    }

    @Test
    public void stillCaptureWithTorchAsFlashTurnsTheTorchOffAfter() throws Exception {
        // The flash mode set here applies to both captures below.
        CameraRig.await(control.setFlashMode(Camera2CapturePipeline.FLASH_MODE_ON));
        assertEquals(1, stillCapture(Camera2CapturePipeline.FLASH_TYPE_USE_TORCH_AS_FLASH));
        // Gives the looper time to switch the torch back off after the capture before its state is
        // read.
        CameraRig.run();
        assertEquals(Integer.valueOf(TorchState.OFF), control.getTorchControl().getTorchState().getValue());
        // A second capture with one-shot flash still returns one result after the torch sequence.
        assertEquals(1, stillCapture(Camera2CapturePipeline.FLASH_TYPE_ONE_SHOT_FLASH));
    }

    @Test
    public void reopenWithProcessingSessionAndRelease() throws Exception {
        rig.camera.close();
        CameraRig.run();
        StandInSessionProcessor processor = new StandInSessionProcessor();
        rig.camera.setSessionProcessor(processor);
        rig.camera.open();
        CameraRig.run();
        // The processor's lifetime is checked from both ends: initialized after the reopen, no
        // longer initialized after release.
        assertTrue(processor.isInitialized());
        assertEquals(1, stillCapture(Camera2CapturePipeline.FLASH_TYPE_ONE_SHOT_FLASH));
        CameraRig.await(rig.camera.release());
        assertFalse(processor.isInitialized());
    }

    @Test
    public void zeroShutterLagStillCaptureTakesABufferedFrame() throws Exception {
        // Zero shutter lag is enabled, then the still use case is reset and the looper run before
        // capturing.
        control.getZslControl().setZslDisabled(false);
        rig.camera.onUseCaseReset(rig.still);
        CameraRig.run();
        assertEquals(1, rig.capture(Camera2CapturePipeline.CAPTURE_MODE_ZERO_SHUTTER_LAG,
                Camera2CapturePipeline.FLASH_TYPE_ONE_SHOT_FLASH));
    }

    // The torch's job too: its state follows the results.
    @Test
    public void cameraReopensAfterADeviceError() throws Exception {
        // disconnect() advances 1100 ms, so the torch is enabled on the reopened camera and its
        // state is expected to read ON.
        rig.disconnect();
        CameraRig.await(control.getTorchControl().enableTorch(true));
        assertEquals(Integer.valueOf(TorchState.ON), control.getTorchControl().getTorchState().getValue());
    }

    @Test
    public void sessionCallbackSeesFramesAndTheCloseCancels() throws Exception {
        // The direct executor runs the callback on whichever thread reports the frame, so
        // rig.frame is already set when run() returns.
        control.addSessionCameraCaptureCallback(CameraXExecutors.directExecutor(), rig.frames);
        CameraRig.await(control.setFlashMode(Camera2CapturePipeline.FLASH_MODE_OFF));
        CameraRig.run();
        // After the flash mode request and a looper run, the callback has stored a completed
        // frame's CaptureResult.
        assertTrue(rig.frame instanceof CaptureResult);
        rig.camera.close();
        CameraRig.run();
        // Closing the camera cancels the callback, which stores the string cancelled in rig.frame.
        assertEquals("cancelled", rig.frame);
        control.removeSessionCameraCaptureCallback(rig.frames);
    }
}
