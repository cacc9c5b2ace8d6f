package androidx.camera.video;

import java.util.List;

/** Camera library replacement: the qualities a recorder accepts, in order of preference. */
public final class QualitySelector {
    private final List<Quality> mQualities;

    private QualitySelector(List<Quality> qualities) {
        // An empty list is accepted here; CameraX rejects it.
        mQualities = List.copyOf(qualities);
    }

    public static QualitySelector from(Quality quality) {
        return new QualitySelector(List.of(quality));
    }

    public static QualitySelector fromOrderedList(List<Quality> qualities) {
        return new QualitySelector(qualities);
    }

    public List<Quality> getPreferredQualityList() {
        return mQualities;
    }
}
