package androidx.camera.video;

/** Camera library replacement: a recorder's video and audio settings. */
public final class MediaSpec {
    final VideoSpec video;
    final AudioSpec audio;

    MediaSpec(VideoSpec video, AudioSpec audio) {
        this.video = video;
        this.audio = audio;
    }
}
