package androidx.camera.video;

/** Camera library replacement: where a recording goes. */
public abstract class OutputOptions {
    OutputOptions() {
    }
}
