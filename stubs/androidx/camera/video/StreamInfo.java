package androidx.camera.video;

/** Camera library replacement: which encoder surface the recorder streams to (its id, or ANY). */
public final class StreamInfo {
    public static final int STREAM_ID_ANY = 0;

    private final int mId;

    private StreamInfo(int id) {
        mId = id;
    }

    static StreamInfo of(int id) {
        return new StreamInfo(id);
    }

    public int getId() {
        return mId;
    }
}
