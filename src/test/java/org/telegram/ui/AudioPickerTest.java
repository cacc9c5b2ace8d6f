/*
 * Creates two empty music files in the app's external music folder and gives only one of them
 * title, artist and duration metadata through the Robolectric retriever shadow. It then opens the
 * audio picker by its link. Once the second entry's attributes are loaded, it checks both rows.
 * The tagged file shows its title and a "performer, m:ss" line. The untagged file falls back to
 * its file name without extension, an unknown artist and a zero length.
 */
package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaMetadataRetriever;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.telegram.ui.Cells.TextDetailSettingsCell;

import java.io.File;

/** Each music file shows the title and performer it names; one naming none shows its file name. */
@RunWith(RobolectricTestRunner.class)
public class AudioPickerTest {

    @Test
    public void readsTitleAndPerformer() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        File tagged = new File(dir, "a.mp3");
        // Both creates must succeed; if either file already existed or could not be made, the
        // picker would not list exactly these two entries.
        assertTrue(tagged.createNewFile() && new File(dir, "b_track.mp3").createNewFile());
        ShadowMediaMetadataRetriever.addMetadata(tagged.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_TITLE, "Blue Hour");
        ShadowMediaMetadataRetriever.addMetadata(tagged.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_ARTIST, "The Lamps");
        // Duration is in milliseconds: 125000 ms is 125 s, which shows as 2:05.
        ShadowMediaMetadataRetriever.addMetadata(tagged.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "125000");

        AudioPicker picker = ScreenTestUtil.open("tg://audio");
        // The test waits on entry 1, the untagged file, because its fallback values are the ones
        // checked. The assertions expect a.mp3 at index 0 and b_track.mp3 at index 1.
        assertTrue(ScreenTestUtil.waitFor(() -> picker.entries.get(1).attributes != null));
        assertEquals("Blue Hour", ((TextDetailSettingsCell) picker.listLayout.getChildAt(0)).textView.getText().toString());
        assertEquals("The Lamps, 2:05", ((TextDetailSettingsCell) picker.listLayout.getChildAt(0)).valueTextView.getText().toString());
        assertEquals("b_track", picker.entries.get(1).attributes.title);
        assertEquals("Unknown artist, 0:00", ((TextDetailSettingsCell) picker.listLayout.getChildAt(1)).valueTextView.getText().toString());
    }
}
