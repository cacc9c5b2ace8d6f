package androidx.camera.video;

import android.media.MediaRecorder;

/** Camera library replacement: the audio part of a recorder's media spec. */
public final class AudioSpec {
    final int source;

    AudioSpec(int source) {
        this.source = source;
    }

    /** Builds an AudioSpec; the camcorder is the source unless one is set. */
    public static final class Builder {
        int source = MediaRecorder.AudioSource.CAMCORDER;
    }
}
