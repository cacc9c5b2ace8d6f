package androidx.camera.core;

/** Camera library replacement: a point of the sensor, in 0..1 on each axis, with its size. */
public class MeteringPoint {
    private final float mX;
    private final float mY;
    private final float mSize;

    public MeteringPoint(float x, float y, float size) {
        mX = x;
        mY = y;
        mSize = size;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public float getSize() {
        return mSize;
    }
}
