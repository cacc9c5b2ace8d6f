package androidx.camera.core.impl;

import androidx.camera.core.UseCase;
import java.util.Collection;

/** Camera library replacement: a camera that use cases attach to. */
public interface CameraInternal {
    CameraInfoInternal getCameraInfoInternal();

    void attachUseCases(Collection<UseCase> useCases);

    void detachUseCases(Collection<UseCase> useCases);

    /** The use case's session config changed: the camera takes the new one. */
    void onUseCaseUpdated(UseCase useCase);

    /** The use case's surfaces must be set up again. */
    void onUseCaseReset(UseCase useCase);
}
