package androidx.camera.video;

/** Camera library replacement: where a recording goes (a file, an open descriptor or a new MediaStore row). */
public abstract class OutputOptions {
}
