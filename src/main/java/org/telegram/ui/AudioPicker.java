package org.telegram.ui;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC$TL_documentAttributeAudio;
import org.telegram.ui.Cells.TextDetailSettingsCell;
import org.telegram.ui.Components.LayoutHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import settings.SettingsPage;

/** Attach → music: the music files on the device, each shown with the title and performer it names. */
public class AudioPicker extends SettingsPage {

    /** A music file of the list. */
    public static class AudioEntry {
        final String path;
        TLRPC$TL_documentAttributeAudio attributes;

        AudioEntry(String path) {
            this.path = path;
        }

        /** Told when the file's attributes are read. */
        public interface Listener {
            AudioEntry getEntry();

            void onAttributesLoaded(TLRPC$TL_documentAttributeAudio attributes);
        }
    }

    final ArrayList<AudioEntry> entries = new ArrayList<>();
    final AudioAttributeLoader loader = new AudioAttributeLoader();
    LinearLayout listLayout;

    public AudioPicker() {
        super(LocaleController.getString("AttachMusic", R.string.AttachMusic));
    }

    @Override
    public View createView(Context context) {
        FrameLayout frameLayout = (FrameLayout) super.createView(context);
        ScrollView scrollView = new ScrollView(context);
        listLayout = new LinearLayout(context);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listLayout);
        FrameLayout.LayoutParams params = LayoutHelper.d(-1, -1, 0);
        params.topMargin = AndroidUtilities.dp(56);
        frameLayout.addView(scrollView, params);
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        File[] files = dir != null ? dir.listFiles() : null;
        if (files == null || files.length == 0) {
            TextView empty = new TextView(context);
            empty.setText(LocaleController.getString("NoAudioFiles", R.string.NoAudioFiles));
            listLayout.addView(empty);
            return fragmentView;
        }
        Arrays.sort(files);
        for (File file : files) {
            AudioEntry entry = new AudioEntry(file.getAbsolutePath());
            entries.add(entry);
            TextDetailSettingsCell cell = new TextDetailSettingsCell(context);
            cell.setTextAndValueAndIcon(file.getName(), "", 0, true);
            listLayout.addView(cell);
            loader.load(entry, new AudioEntry.Listener() {
                @Override
                public AudioEntry getEntry() {
                    return entry;
                }

                @Override
                public void onAttributesLoaded(TLRPC$TL_documentAttributeAudio attributes) {
                    String performer = attributes.performer != null ? attributes.performer : LocaleController.getString("AudioUnknownArtist", R.string.AudioUnknownArtist);
                    cell.setTextAndValueAndIcon(attributes.title, performer + String.format(java.util.Locale.US, ", %d:%02d", attributes.duration / 60, attributes.duration % 60), 0, true);
                }
            });
        }
        return fragmentView;
    }
}
