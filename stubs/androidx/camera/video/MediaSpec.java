package androidx.camera.video;

import androidx.core.util.Consumer;

/** Camera library replacement: a recorder's video and audio settings. */
public final class MediaSpec {
    final VideoSpec video;
    final AudioSpec audio;

    MediaSpec(VideoSpec video, AudioSpec audio) {
        this.video = video;
        this.audio = audio;
    }

    /** Builds a MediaSpec; each configure call edits the video or audio spec being built. */
    public static final class Builder {
        final VideoSpec.Builder mVideo = new VideoSpec.Builder();
        final AudioSpec.Builder mAudio = new AudioSpec.Builder();

        Builder configureVideo(Consumer<VideoSpec.Builder> configBlock) {
            configBlock.accept(mVideo);
            return this;
        }

        Builder configureAudio(Consumer<AudioSpec.Builder> configBlock) {
            configBlock.accept(mAudio);
            return this;
        }
    }
}
