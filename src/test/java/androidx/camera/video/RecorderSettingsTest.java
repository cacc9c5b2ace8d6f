/*
 * Two checks on the video recorder. Builder settings (the quality selector, a 4:3 ratio, a 1.5
 * Mbit/s target bitrate and the microphone source) are read back from the recorder's media spec,
 * and a builder with nothing set yields 16:9. A resolution table built from three sizes near 16:9
 * must list them for HD in order of closeness to the HD profile size.
 */
package androidx.camera.video;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.media.MediaRecorder;
import android.util.Size;
import androidx.camera.core.AspectRatio;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The recorder's settings reach its media spec, and the resolution table orders sizes by the profile. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class RecorderSettingsTest {
    @Test
    public void settingsReachMediaSpec() {
        QualitySelector selector = QualitySelector.from(Quality.SD);
        Recorder recorder = new Recorder.Builder().setQualitySelector(selector).setAspectRatio(AspectRatio.RATIO_4_3)
                .setTargetVideoEncodingBitRate(1_500_000).setAudioSource(MediaRecorder.AudioSource.MIC).build();
        VideoSpec video = recorder.mMediaSpec.video;
        assertEquals(selector, video.qualitySelector);
        assertEquals(AspectRatio.RATIO_4_3, video.aspectRatio);
        // The target bitrate becomes the upper end of the video bitrate range.
        assertEquals(1_500_000, (int) video.bitrate.getUpper());
        assertEquals(MediaRecorder.AudioSource.MIC, recorder.mMediaSpec.audio.source);
        // A builder left unset gives 16:9, not the 4:3 set above.
        assertEquals(AspectRatio.RATIO_16_9, new Recorder.Builder().build().mMediaSpec.video.aspectRatio);
    }

    @Test
    public void tableListsSizesNearestTheProfileFirst() {
        QualityRatioToResolutionsTable table = new QualityRatioToResolutionsTable(
                Arrays.asList(new Size(1200, 700), new Size(1280, 720), new Size(1024, 576)));
        // By area, 1280x720 differs by 0 pixels, 1200x700 falls 81,600 short and 1024x576 falls
        // 331,776 short, which matches the expected order.
        assertEquals(Arrays.asList(new Size(1280, 720), new Size(1200, 700), new Size(1024, 576)),
                table.getResolutions(Quality.HD, AspectRatio.RATIO_16_9));
    }
}
