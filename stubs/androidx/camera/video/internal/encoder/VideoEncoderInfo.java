package androidx.camera.video.internal.encoder;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

/** Camera library replacement: what the device's video encoder for a config can do. */
public interface VideoEncoderInfo {
    int getWidthAlignment();

    int getHeightAlignment();

    static VideoEncoderInfo from(VideoEncoderConfig config) throws InvalidConfigException {
        String name = new MediaCodecList(MediaCodecList.REGULAR_CODECS).findEncoderForFormat(config.toMediaFormat());
        if (name == null) {
            throw new InvalidConfigException("No video encoder supports " + config.getMimeType());
        }
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (info.getName().equals(name)) {
                MediaCodecInfo.VideoCapabilities caps =
                        info.getCapabilitiesForType(config.getMimeType()).getVideoCapabilities();
                return new VideoEncoderInfo() {
                    @Override
                    public int getWidthAlignment() {
                        return caps.getWidthAlignment();
                    }

                    @Override
                    public int getHeightAlignment() {
                        return caps.getHeightAlignment();
                    }
                };
            }
        }
        throw new InvalidConfigException("Encoder " + name + " not found");
    }
}
