/*
 * Static helpers used across the app: sizes converted to pixels against a configurable base size,
 * type codes mapped to labels or download decisions, extensions trimmed, colors classed as light,
 * asset text read, and zip archives extracted in place. Both pixel helpers go through
 * dpToPxScaled, so every size follows AppSettings.getBaseSize. unzip checks each entry with
 * isWithinFolder and deletes the archive only after all entries are written.
 */
package app.autojoin;

import android.graphics.Color;

import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.MessageObject;

/** Small shared helpers: dp scaling, type names, string utils. */
public abstract class AppUtils {

    /**
     * The value is measured against a base of 56: with base size 56 a value of 28 gives scale 0.5
     * and returns dp(28), with base size 112 it returns dp(56). When virtual is true the value is
     * first divided by screen density, turning pixels back into dp units.
     */
    public static int dpToPxScaled(float value, boolean virtual) {
        // value is relative to a base size of 56, scaled to the configured base size
        float scale = (virtual ? value / AndroidUtilities.density : value) / 56f;
        return AndroidUtilities.dp(AppSettings.getBaseSize() * scale);
    }

    public static int dpToPx(float value) {
        return dpToPxScaled(value, false);
    }

    public static String getPlanetName(int type) {
        switch (type) {
            case 1:
                return "Pluto";
            case 2:
                return "Venus";
            case 3:
                return "Aurora";
            case 4:
                return "Vesta";
            case 5:
                return "Flora";
            default:
                // Any other code, including 0 and negatives, yields a label carrying the number,
                // such as "Test (7)".
                return "Test (" + type + ")";
        }
    }

    public static String stripExtension(String input) {
        String re = input;
        if (input != null && input.length() > 0) {
            // Only the last dot counts, so "a.b.txt" becomes "a.b" and ".hidden" becomes an empty
            // string; null, empty and dotless input come back unchanged.
            int index = re.lastIndexOf('.');
            if (index > -1 && index < re.length()) {
                re = re.substring(0, index);
            }
        }
        return re;
    }

    /** Returns true when the color's HSL lightness is at least 0.5. */
    public static boolean isLightColor(int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        float[] hsl = new float[3];
        ColorUtils.RGBToHSL(r, g, b, hsl);
        return hsl[2] >= 0.5f;
    }

    @Nullable
    public static String readAssetText(String file) {
        try {
            InputStream is = ApplicationLoader.applicationContext.getAssets().open(file);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            return new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isSmallType(int type) {
        // Returns false only for codes 4, 5, 6 and 10; every other code counts as small.
        return !(type == 4 || type == 5 || type == 6 || type == 10);
    }

    public static boolean shouldAutoDownload(int type, MessageObject object) {
        // Codes 4, 5, 6 and 10 download at once, others only once some bytes are loaded; code 4 is
        // refused whenever the message has no document.
        boolean isSmall = type == 4 || type == 5 || type == 6 || type == 10;
        boolean loaded = object.loadedFileSize > 0;
        if (type == 4 && object.getDocument() == null) {
            return false;
        }
        return isSmall || loaded;
    }

    /**
     * folder is joined to names by plain concatenation, so it should be empty or end with a
     * separator. Any IOException returns false, keeps the archive and leaves entries already
     * written.
     */
    public static boolean unzip(String folder, String file) {
        try (FileInputStream fis = new FileInputStream(folder + file);
             ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis))) {
            String basePath = new File(folder.isEmpty() ? "." : folder).getCanonicalPath();
            ZipEntry entry;
            byte[] buffer = new byte[1024];
            while ((entry = zis.getNextEntry()) != null) {
                String name = entry.getName();
                // Entries that resolve outside the folder, such as "../x", are skipped without
                // writing anything.
                if (!isWithinFolder(basePath, new File(folder + name))) {
                    zis.closeEntry();
                    continue;
                }
                if (entry.isDirectory()) {
                    new File(folder + name).mkdirs();
                    continue;
                }
                try (FileOutputStream fos = new FileOutputStream(folder + name)) {
                    int count;
                    while ((count = zis.read(buffer)) != -1) {
                        fos.write(buffer, 0, count);
                    }
                }
                zis.closeEntry();
            }
            zis.close();
            new File(folder + file).delete();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean isWithinFolder(String basePath, File target) throws IOException {
        String targetPath = target.getCanonicalPath();
        // The separator is appended so a base of "/a/b" accepts "/a/b/c" but not "/a/bc"; the base
        // itself also counts as inside.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.equals(basePath) || targetPath.startsWith(prefix);
    }
}
