package androidx.camera.core.impl;

import androidx.camera.core.UseCase;
import java.util.Collection;

/** Camera library replacement: a camera that use cases attach to. */
public interface CameraInternal {
    String getCameraId();

    void attachUseCases(Collection<UseCase> useCases);

    void detachUseCases(Collection<UseCase> useCases);

    void onUseCaseReset(UseCase useCase);
}
