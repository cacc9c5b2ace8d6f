/*
 * A runnable example plus timing helpers that CameraRig also uses: runUntil and runFor step
 * Robolectric's paused main looper in 10 ms slices. The test registers a simulated AVC encoder and
 * a MediaStore provider and builds one HD recorder. It then records with bind and record, first to
 * a file through a DefaultSurfaceProcessor effect, then straight from the camera to MediaStore and
 * to a file descriptor. Next it binds a full HD stream so the recorder errors, and finally it runs
 * an image effect. Each recording runs 1 s, pauses 0.5 s, runs 1 s more and stops, and its events
 * other than Status are printed.
 */
package androidx.camera.video;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.media.MediaCodecInfo;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Size;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.CameraEffect;
import androidx.camera.core.ImageProcessor;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.internal.CameraUseCaseAdapter;
import androidx.camera.core.internal.StandInCamera;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.InternalImageProcessor;
import androidx.camera.core.processing.SurfaceProcessorInternal;
import androidx.camera.video.internal.MediaStoreStandIn;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Example: records clips to a file (through an app effect), MediaStore and a descriptor, printing events and sizes. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class RecordingExample {
    /**
     * The sizes the camera offers, largest first; selectResolution picks the video stream size
     * from these.
     */
    static final List<Size> CAMERA_SIZES = Arrays.asList(new Size(1920, 1080), new Size(1440, 1080),
            new Size(1280, 720), new Size(960, 720), new Size(640, 480));

    /** Lets the main looper run in steps of 10 ms until the condition holds (30 s at most). */
    public static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 3000 steps of 10 ms, or 30 s of looper time; the 2 ms real sleep gives
        // background threads, such as effect executors, time to progress between steps.
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(2);
        }
        // Checked once more so a condition that became true on the last step still passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    public static void runFor(long ms) throws InterruptedException {
        // Under Robolectric, uptimeMillis follows the simulated clock that idleFor advances, so
        // runFor(100) takes ten looper steps.
        long end = android.os.SystemClock.uptimeMillis() + ms;
        runUntil(() -> android.os.SystemClock.uptimeMillis() >= end);
    }

    /** Binds the recorder's video use case (with an extra preview, an effect if given); the camera streams. */
    static CameraUseCaseAdapter bind(StandInCamera camera, Recorder recorder, VideoCapture<Recorder> videoCapture,
            boolean extraPreview, CameraEffect effect) throws InterruptedException {
        // The adapter gets the stream size the video capture chose and whether to add a preview
        // stream.
        CameraUseCaseAdapter adapter = new CameraUseCaseAdapter(camera, videoCapture.selectResolution(CAMERA_SIZES),
                extraPreview);
        adapter.setEffect(effect);
        adapter.addUseCases(List.of(videoCapture));
        // Binding is asynchronous: the recorder reaches IDLING only after the looper handles the
        // setup.
        runUntil(() -> recorder.getState() == Recorder.State.IDLING);
        runFor(200); // the camera streams
        return adapter;
    }

    /** Records 1 s, pauses 0.5 s, records 1 s and stops; prints the events and returns them, Status events aside. */
    static List<VideoRecordEvent> record(PendingRecording pending, String label, Runnable onStop)
            throws InterruptedException {
        List<VideoRecordEvent> events = new ArrayList<>();
        // A one-element array lets the lambda count Status events, because locals a lambda
        // captures must be effectively final.
        int[] statuses = new int[1];
        Recording recording = pending.withAudioEnabled().start(CameraXExecutors.mainThreadExecutor(), event -> {
            if (event instanceof VideoRecordEvent.Status) {
                statuses[0]++;
                return;
            }
            System.out.println(label + ": " + event);
            events.add(event);
        });
        runFor(1000);
        recording.pause();
        runFor(500);
        recording.resume();
        runFor(1000);
        recording.stop();
        // onStop runs right after stop(), before the final events arrive; the descriptor case
        // unbinds the use case here.
        onStop.run();
        // Waits for exactly four non-Status events; callers cast the last one, at index 3, to
        // Finalize.
        runUntil(() -> events.size() == 4);
        System.out.println(label + ": " + statuses[0] + " Status events");
        return events;
    }

    @Test
    public void recordToFileAndMediaStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Audio permission is granted because every recording enables audio.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        StandInCamera camera = new StandInCamera("0");
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfo.CodecCapabilities.createFromProfileLevel("video/avc",
                        MediaCodecInfo.CodecProfileLevel.AVCProfileHigh, MediaCodecInfo.CodecProfileLevel.AVCLevel31))
                .build()); // the device's encoder: up to 1280x720
        // The same recorder is reused for every step below, including the failing full HD bind.
        Recorder recorder = new Recorder.Builder()
                .setQualitySelector(QualitySelector.from(Quality.HD))
                .setAspectRatio(AspectRatio.RATIO_DEFAULT)
                .setTargetVideoEncodingBitRate(2_000_000)
                .setAudioSource(MediaRecorder.AudioSource.MIC)
                .build();

        // 1. To a file, with an app effect whose processor copies the frames on its GL thread.
        ExecutorService effectExecutor = Executors.newSingleThreadExecutor();
        SurfaceProcessorInternal processor = DefaultSurfaceProcessor.Factory.newInstance();
        VideoCapture<Recorder> videoCapture = VideoCapture.withOutput(recorder);
        System.out.println("camera stream " + videoCapture.selectResolution(CAMERA_SIZES));
        CameraUseCaseAdapter adapter = bind(camera, recorder, videoCapture, true, new CameraEffect(
                CameraEffect.VIDEO_CAPTURE, effectExecutor, processor, t -> System.out.println("effect error: " + t)));
        // The rotation is set from the effect's executor thread, and the rotation the recorder
        // ends up with is printed below.
        effectExecutor.submit(() -> videoCapture.setTargetRotation(90)).get(); // the device turns
        File file = new File(app.getFilesDir(), "clip.mp4");
        // get(3) is the fourth event, the Finalize that carries the output URI.
        VideoRecordEvent.Finalize fileResult = (VideoRecordEvent.Finalize) record(recorder.prepareRecording(app,
                new FileOutputOptions(file)), "file", () -> { }).get(3);
        System.out.println("file " + fileResult.getOutputUri() + " size " + file.length() + " bytes, "
                + ((DefaultSurfaceProcessor) processor).getFrameCount() + " frames through the effect, rotation "
                + recorder.mTransformationInfo.getRotationDegrees());
        adapter.removeUseCases(List.of(videoCapture));
        runFor(100); // the effect's output closes
        // The processor is released and its executor shut down only after the use case is removed
        // and its output has had time to close.
        processor.release();
        effectExecutor.shutdown();

        // 2. Straight from the camera: to MediaStore, then to a file descriptor, unbinding as it stops.
        VideoCapture<Recorder> plainCapture = VideoCapture.withOutput(recorder);
        CameraUseCaseAdapter plainAdapter = bind(camera, recorder, plainCapture, false, null);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "example");
        VideoRecordEvent.Finalize storeResult = (VideoRecordEvent.Finalize) record(recorder.prepareRecording(app,
                new MediaStoreOutputOptions(app.getContentResolver(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)),
                "mediastore", () -> { }).get(3);
        Uri uri = storeResult.getOutputUri();
        // DATA gives the file path the provider wrote, and IS_PENDING shows whether the entry was
        // published after finalizing.
        try (Cursor c = app.getContentResolver().query(uri, new String[] {MediaStore.MediaColumns.DATA,
                MediaStore.Video.Media.IS_PENDING}, null, null, null)) {
            c.moveToFirst();
            System.out.println("mediastore " + uri + " size " + new File(c.getString(0)).length()
                    + " bytes, IS_PENDING=" + c.getInt(1));
        }
        File fdFile = new File(app.getFilesDir(), "fd.mp4");
        // Try-with-resources closes the descriptor only after record() has waited for all four
        // events.
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(fdFile, ParcelFileDescriptor.parseMode("rw"))) {
            record(recorder.prepareRecording(app, new FileDescriptorOutputOptions(fd)), "fd",
                    () -> plainAdapter.removeUseCases(List.of(plainCapture)));
        }

        // 3. A stream too big for the encoder: the recorder fails, and so does a recording.
        new CameraUseCaseAdapter(camera, Quality.FHD.getProfileSize(), false)
                .addUseCases(List.of(VideoCapture.withOutput(recorder)));
        // The recorder enters ERROR because the full HD stream exceeds the encoder registered
        // above.
        runUntil(() -> recorder.getState() == Recorder.State.ERROR);
        // Starting a recording in the error state still delivers an event, which the listener
        // prints.
        recorder.prepareRecording(app, new FileOutputOptions(file)).start(CameraXExecutors.mainThreadExecutor(),
                e -> System.out.println("full HD: " + e));
        runFor(100);

        // 4. An app image effect, run on its executor.
        ExecutorService imageExecutor = Executors.newSingleThreadExecutor();
        // An empty Response; the identity comparison below shows that safeProcess returns the very
        // object the effect produced.
        ImageProcessor.Response response = new ImageProcessor.Response() {
        };
        InternalImageProcessor imageProcessor = new InternalImageProcessor(new CameraEffect(CameraEffect.IMAGE_CAPTURE,
                imageExecutor, request -> response, t -> System.out.println("image effect error: " + t)));
        System.out.println("image effect answered: " + (imageProcessor.safeProcess(new ImageProcessor.Request() {
        }) == response));
        imageExecutor.shutdown();
    }
}
