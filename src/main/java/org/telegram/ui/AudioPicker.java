/*
 * Lists the files in the app's external music folder, sorted, with one cell each that first shows
 * only the file name. For every file it starts an AudioAttributeLoader load. When the attributes
 * come back, the listener rewrites that file's cell with the title and a "performer, m:ss" line.
 * The entries list keeps each file's path and, once loaded, its attributes.
 */
package org.telegram.ui;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC$TL_documentAttributeAudio;
import org.telegram.ui.Cells.TextDetailSettingsCell;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import settings.SettingsPage;

/** Attach → music: the music files on the device, each shown with the title and performer it names. */
public class AudioPicker extends SettingsPage {

    public static class AudioEntry {
        final String path;
        /**
         * Null until the loader has delivered this entry's attributes.
         */
        TLRPC$TL_documentAttributeAudio attributes;

        AudioEntry(String path) {
            this.path = path;
        }

        public interface Listener {
            AudioEntry getEntry();

            void onAttributesLoaded(TLRPC$TL_documentAttributeAudio attributes);
        }
    }

    final ArrayList<AudioEntry> entries = new ArrayList<>();
    final AudioAttributeLoader loader = new AudioAttributeLoader();
    LinearLayout listLayout;

    public AudioPicker() {
        super(R.string.AttachMusic);
    }

    @Override
    public View createView(Context context) {
        super.createView(context);
        listLayout = SearchActivity.content(this);
        File[] files = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).listFiles();
        // Arrays.sort on File compares path names, so the rows appear in file-name order within
        // the folder.
        Arrays.sort(files);
        for (File file : files) {
            AudioEntry entry = new AudioEntry(file.getAbsolutePath());
            entries.add(entry);
            TextDetailSettingsCell cell = new TextDetailSettingsCell(context);
            // Starts with the file name and an empty detail line until the attributes arrive.
            cell.setTextAndValueAndIcon(file.getName(), "", 0, true);
            listLayout.addView(cell);
            // The anonymous listener captures this file's entry and cell, so each callback updates
            // its own row.
            loader.load(entry, new AudioEntry.Listener() {
                @Override
                public AudioEntry getEntry() {
                    return entry;
                }

                @Override
                public void onAttributesLoaded(TLRPC$TL_documentAttributeAudio attributes) {
                    // A null performer shows the localized unknown-artist text.
                    String performer = attributes.performer != null ? attributes.performer : LocaleController.getString(R.string.AudioUnknownArtist);
                    // Splits seconds into minutes and zero-padded seconds: 215 s shows as "3:35".
                    cell.setTextAndValueAndIcon(attributes.title, String.format("%s, %d:%02d", performer, attributes.duration / 60, attributes.duration % 60), 0, true);
                }
            });
        }
        return fragmentView;
    }
}
