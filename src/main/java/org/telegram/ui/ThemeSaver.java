package org.telegram.ui;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.Utilities;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Writes a theme file, a "key=#colour" line a colour, off the UI thread. */
public class ThemeSaver {

    /** Told on the UI thread once the file is written. */
    public interface SaveCallback {
        void onSaved();
    }

    static void save(File file, Map<String, Integer> colors, SaveCallback callback) {
        Utilities.searchQueue.postRunnable(() -> {
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, Integer> entry : colors.entrySet()) {
                text.append(entry.getKey()).append("=#").append(String.format("%08x", entry.getValue())).append('\n');
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(text.toString().getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                FileLog.e(e);
                return;
            }
            AndroidUtilities.runOnUIThread(callback::onSaved);
        });
    }
}
