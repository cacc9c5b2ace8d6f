package androidx.camera.core.impl;

/** Camera library replacement: the clock that a camera's frame timestamps follow. */
public enum Timebase {
    UPTIME
}
