/*
 * Writes the given colours to a file on Utilities.searchQueue, one "key=#aarrggbb" line per entry
 * in the map's order. The callback is posted to the UI thread only after the whole write succeeds.
 * On any exception the error is logged and the callback never runs.
 */
package org.telegram.ui;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.Utilities;

import java.io.File;
import java.io.FileWriter;
import java.util.Map;

/** Writes a theme file, a "key=#colour" line a colour, off the UI thread. */
public class ThemeSaver {

    public interface SaveCallback {
        void onSaved();
    }

    static void save(File file, Map<String, Integer> colors, SaveCallback callback) {
        Utilities.searchQueue.postRunnable(() -> {
            try (FileWriter out = new FileWriter(file)) {
                for (Map.Entry<String, Integer> entry : colors.entrySet()) {
                    // %08x prints the int as unsigned hex padded to 8 digits, alpha included: "C7"
                    // with 0xff527da3 gives "C7=#ff527da3".
                    out.write(String.format("%s=#%08x\n", entry.getKey(), entry.getValue()));
                }
            } catch (Exception e) {
                FileLog.e(e);
                // Returning here skips the callback, so the caller stays open after a failed
                // write.
                return;
            }
            AndroidUtilities.runOnUIThread(callback::onSaved);
        });
    }
}
