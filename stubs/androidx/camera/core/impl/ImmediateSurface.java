package androidx.camera.core.impl;

import android.view.Surface;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** Camera library replacement: a DeferrableSurface whose Surface already exists. */
public final class ImmediateSurface extends DeferrableSurface {
    private final Surface mSurface;

    public ImmediateSurface(Surface surface) {
        mSurface = surface;
    }

    @Override
    protected ListenableFuture<Surface> provideSurface() {
        return Futures.immediateFuture(mSurface);
    }
}
