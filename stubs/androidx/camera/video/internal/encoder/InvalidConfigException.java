package androidx.camera.video.internal.encoder;

/** Camera library replacement: an encoder can't be made for the given config. */
public class InvalidConfigException extends Exception {
}
