/*
 * Adapter that lets a capture session receive the burst callback's sequence end. It passes the
 * platform session, sequence id and aborted flag to CaptureSession.onSequenceEnd.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCaptureSession;

/**
 * Tells the capture session that a burst's sequence ended.
 */
public final class SequenceEndCallback implements CameraBurstCaptureCallback.CaptureSequenceCallback {
    public final CaptureSession session;

    public SequenceEndCallback(CaptureSession session) {
        this.session = session;
    }

    @Override
    public final void onCaptureSequenceCompletedOrAborted(CameraCaptureSession cameraCaptureSession, int sequenceId, boolean aborted) {
        CaptureSession.onSequenceEnd(session, cameraCaptureSession, sequenceId, aborted);
    }
}
