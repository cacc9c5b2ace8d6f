package androidx.camera.video;

import androidx.core.util.Consumer;

/** Camera library replacement: a recorder's video and audio settings. */
public final class MediaSpec {
    private final VideoSpec mVideoSpec;
    private final AudioSpec mAudioSpec;

    MediaSpec(VideoSpec videoSpec, AudioSpec audioSpec) {
        mVideoSpec = videoSpec;
        mAudioSpec = audioSpec;
    }

    public VideoSpec getVideoSpec() {
        return mVideoSpec;
    }

    public AudioSpec getAudioSpec() {
        return mAudioSpec;
    }

    Builder toBuilder() {
        Builder builder = new Builder();
        builder.mVideoSpecBuilder = mVideoSpec.toBuilder();
        builder.mAudioSpecBuilder = mAudioSpec.toBuilder();
        return builder;
    }

    /** Builds a MediaSpec; each configure call edits the video or audio spec being built. */
    public static final class Builder {
        VideoSpec.Builder mVideoSpecBuilder = new VideoSpec.Builder();
        AudioSpec.Builder mAudioSpecBuilder = new AudioSpec.Builder();

        public Builder configureVideo(Consumer<VideoSpec.Builder> configBlock) {
            configBlock.accept(mVideoSpecBuilder);
            return this;
        }

        public Builder configureAudio(Consumer<AudioSpec.Builder> configBlock) {
            configBlock.accept(mAudioSpecBuilder);
            return this;
        }

        public MediaSpec build() {
            return new MediaSpec(mVideoSpecBuilder.build(), mAudioSpecBuilder.build());
        }
    }
}
