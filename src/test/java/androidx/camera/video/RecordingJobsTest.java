/*
 * Drives recording through RecordingExample on a StandInCamera: the tests bind a recorder-backed
 * VideoCapture, then record a file with a pause and a resume, rebuild the surface after a session
 * error, or route frames through an effect's surface processor. The camera subclass logs how many
 * use cases each attach call carries, so a test can check what was bound together. Before each
 * test, setUp grants the audio permission and builds a new HD recorder and its VideoCapture. The
 * tests then call bind before record, or before reading the session state.
 */
package androidx.camera.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import androidx.camera.core.CameraEffect;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.internal.CameraUseCaseAdapter;
import androidx.camera.core.internal.StandInCamera;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Recording through the recorder, video use case and frame pipeline as the example drives them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class RecordingJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One entry per attachUseCases call, holding the size of the collection that call received.
     */
    private final List<Integer> attached = new ArrayList<>();
    private final StandInCamera camera = new StandInCamera("0") {
        @Override
        public void attachUseCases(Collection<UseCase> useCases) {
            // The size is logged before delegating, so the entry is there even if the super call
            // fails.
            attached.add(useCases.size());
            super.attachUseCases(useCases);
        }
    };
    private Recorder recorder;
    private VideoCapture<Recorder> videoCapture;

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A new Recorder and VideoCapture are built for every test, so no surface request or
        // session carries over between tests.
        recorder = new Recorder.Builder().setQualitySelector(QualitySelector.from(Quality.HD)).build();
        videoCapture = VideoCapture.withOutput(recorder);
    }

    private CameraUseCaseAdapter bind(boolean extraPreview, CameraEffect effect) throws Exception {
        // Passes the shared camera, recorder and use case through. The returned adapter is not
        // used by any of the tests.
        return RecordingExample.bind(camera, recorder, videoCapture, extraPreview, effect);
    }

    private VideoRecordEvent.Finalize record(File file) throws Exception {
        // The callback is a no-op. The events must arrive as Start, Pause, Resume and then
        // Finalize. The fourth event is cast without a check, so any other event there throws
        // ClassCastException.
        List<VideoRecordEvent> events = RecordingExample.record(recorder.prepareRecording(app,
                new FileOutputOptions(file)), file.getName(), () -> { });
        assertTrue(events.get(0) instanceof VideoRecordEvent.Start);
        assertTrue(events.get(1) instanceof VideoRecordEvent.Pause);
        assertTrue(events.get(2) instanceof VideoRecordEvent.Resume);
        return (VideoRecordEvent.Finalize) events.get(3);
    }

    @Test
    public void recordsToFileWithPauseAndResume() throws Exception {
        bind(false, null);
        File file = new File(app.getFilesDir(), "j1.mp4");
        VideoRecordEvent.Finalize finalize = record(file);
        assertEquals(VideoRecordEvent.Finalize.ERROR_NONE, finalize.getError());
        assertTrue(file.length() > 0);
        // 1 s recorded, 0.5 s paused, 1 s recorded: the pause is left out of the duration.
        assertTrue(finalize.getRecordingStats().getRecordedDurationNanos() < 2_250_000_000L);
    }

    @Test
    public void closedSurfaceRebuildsTheSession() throws Exception {
        bind(false, null);
        // Keeps the current request so it can be compared by identity after the reset.
        SurfaceRequest first = videoCapture.mSurfaceRequest;
        SessionConfig config = videoCapture.getSessionConfig();
        // Calls the first registered error listener directly with SURFACE_NEEDS_RESET. The use
        // case must then issue a new SurfaceRequest.
        config.getErrorListeners().get(0).onError(config, SessionConfig.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET);
        // Waits until the replacement request has been serviced. Only then is it compared with the
        // first one.
        RecordingExample.runUntil(() -> videoCapture.mSurfaceRequest.isServiced());
        assertNotSame(first, videoCapture.mSurfaceRequest);
    }

    @Test
    public void effectRoutesCameraFramesToTheRecorderAndAnExtraPreviewStreamsBeside() throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The factory's result is cast so the test can read the frame count afterwards.
        DefaultSurfaceProcessor processor = (DefaultSurfaceProcessor) DefaultSurfaceProcessor.Factory.newInstance();
        // The effect targets only VIDEO_CAPTURE, and its error listener ignores errors.
        bind(true, new CameraEffect(CameraEffect.VIDEO_CAPTURE, executor, processor, t -> { }));
        // A single-element list of 2 means exactly one attach call, carrying the preview and the
        // video capture together.
        assertEquals(Collections.singletonList(2), attached);
        File file = new File(app.getFilesDir(), "j5.mp4");
        assertEquals(VideoRecordEvent.Finalize.ERROR_NONE, record(file).getError());
        // A positive frame count shows the recorded frames passed through the effect's processor.
        assertTrue(processor.getFrameCount() > 0);
        assertTrue(file.length() > 0);
        processor.release();
        executor.shutdown();
    }
}
