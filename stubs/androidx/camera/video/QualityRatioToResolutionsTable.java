package androidx.camera.video;

import android.util.Size;
import androidx.camera.core.AspectRatio;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Camera library replacement: sorts a camera's sizes into a table of quality and aspect ratio. */
class QualityRatioToResolutionsTable {
    private final Map<String, List<Size>> mTable = new HashMap<>();

    QualityRatioToResolutionsTable(List<Size> resolutions) {
        for (Size size : resolutions) {
            Quality quality = qualityOf(size);
            if (quality != null) {
                mTable.computeIfAbsent(key(quality, ratioOf(size)), k -> new ArrayList<>()).add(size);
            }
        }
    }

    // The sizes of the quality and aspect ratio, the nearest to the quality's profile size first.
    List<Size> getResolutions(Quality quality, int aspectRatio) {
        List<Size> sizes = new ArrayList<>(mTable.getOrDefault(key(quality, aspectRatio), Collections.emptyList()));
        Size profile = quality.getProfileSize();
        sizes.sort(new AreaComparator(profile.getWidth() * profile.getHeight()));
        return sizes;
    }

    static int compareAreas(int targetArea, Size s1, Size s2) {
        return Math.abs(s1.getWidth() * s1.getHeight() - targetArea) - Math.abs(s2.getWidth() * s2.getHeight() - targetArea);
    }

    private static String key(Quality quality, int ratio) {
        return quality + "/" + ratio;
    }

    // The quality whose height band holds the size: up to 480 SD, 720 HD, 1080 FHD.
    private static Quality qualityOf(Size size) {
        int h = Math.min(size.getWidth(), size.getHeight());
        for (Quality quality : Quality.values()) {
            if (h <= quality.getProfileSize().getHeight()) {
                return h * 2 > quality.getProfileSize().getHeight() ? quality : null;
            }
        }
        return null;
    }

    private static int ratioOf(Size size) {
        float r = (float) size.getWidth() / size.getHeight();
        return Math.abs(r - 4f / 3) < Math.abs(r - 16f / 9) ? AspectRatio.RATIO_4_3 : AspectRatio.RATIO_16_9;
    }
}
