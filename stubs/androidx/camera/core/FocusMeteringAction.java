package androidx.camera.core;

import java.util.ArrayList;
import java.util.List;

/** Camera library replacement: the points to focus (AF), expose (AE) and balance (AWB) on, and the auto-cancel time. */
public final class FocusMeteringAction {
    public static final int FLAG_AF = 1;
    public static final int FLAG_AE = 1 << 1;
    public static final int FLAG_AWB = 1 << 2;

    private final List<MeteringPoint> mAf = new ArrayList<>();
    private final List<MeteringPoint> mAe = new ArrayList<>();
    private final List<MeteringPoint> mAwb = new ArrayList<>();

    FocusMeteringAction() {
    }

    public List<MeteringPoint> getMeteringPointsAf() {
        return mAf;
    }

    public List<MeteringPoint> getMeteringPointsAe() {
        return mAe;
    }

    public List<MeteringPoint> getMeteringPointsAwb() {
        return mAwb;
    }

    public long getAutoCancelDurationInMillis() {
        // Fixed at 5000 in this stub; CameraX uses 5000 only as the default, which its Builder can
        // change or turn off.
        return 5000;
    }

    /** Builds a FocusMeteringAction. */
    public static final class Builder {
        private final FocusMeteringAction mAction = new FocusMeteringAction();

        public Builder(MeteringPoint point, int flags) {
            if ((flags & FLAG_AF) != 0) {
                mAction.mAf.add(point);
            }
            if ((flags & FLAG_AE) != 0) {
                mAction.mAe.add(point);
            }
            if ((flags & FLAG_AWB) != 0) {
                mAction.mAwb.add(point);
            }
        }

        public FocusMeteringAction build() {
            return mAction;
        }
    }
}
