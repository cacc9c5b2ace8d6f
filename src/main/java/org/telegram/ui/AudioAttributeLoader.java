/*
 * Reads a music file's tags off the UI thread. load posts work to Utilities.searchQueue that reads
 * title, artist and duration with MediaMetadataRetriever, then posts an AudioAttributeRunnable to
 * the UI thread with what was found. applyAttributes puts a fallback title from the file name in
 * place of a missing one, stores the attributes on the listener's entry and calls
 * onAttributesLoaded.
 */
package org.telegram.ui;

import android.media.MediaMetadataRetriever;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.TLRPC$TL_documentAttributeAudio;

import java.io.File;

/** Reads a music file's title, performer and length off the UI thread, and hands them to its entry. */
public class AudioAttributeLoader {

    void load(AudioPicker.AudioEntry entry, AudioPicker.AudioEntry.Listener listener) {
        Utilities.searchQueue.postRunnable(() -> {
            String title = null;
            String performer = null;
            TLRPC$TL_documentAttributeAudio attributes = new TLRPC$TL_documentAttributeAudio();
            try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
                retriever.setDataSource(entry.path);
                title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
                performer = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // The duration tag is in milliseconds, and integer division drops the rest: 215900
                // ms becomes 215 s. With no duration tag it is 0.
                attributes.duration = duration != null ? (int) (Long.parseLong(duration) / 1000) : 0;
            } catch (Exception e) {
                FileLog.e(e);
            }
            // Posted after a failure too, so each load ends in a callback.
            AndroidUtilities.runOnUIThread(new AudioAttributeRunnable(this, listener, attributes, title, performer));
        });
    }

    /** A file that names no title is shown by its file name; one that names no performer by "unknown". */
    static void applyAttributes(AudioAttributeLoader owner, AudioPicker.AudioEntry.Listener listener, TLRPC$TL_documentAttributeAudio attributes, String title, String performer) {
        AudioPicker.AudioEntry entry = listener.getEntry();
        if (title == null) {
            String name = new File(entry.path).getName();
            // Strips the last extension only when the dot is past the first character:
            // "song.live.mp3" gives "song.live", while ".hidden" and a name with no dot stay
            // whole.
            title = name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name;
        }
        attributes.title = title;
        // A missing performer stays null here; the listener picks its own text for it.
        attributes.performer = performer;
        entry.attributes = attributes;
        listener.onAttributesLoaded(attributes);
    }
}
