package androidx.camera.core.impl;

/** Camera library replacement: the settings of one use case: its name and the session it asks for. */
public interface UseCaseConfig<T> {
    String getTargetName();

    SessionConfig getDefaultSessionConfig();
}
