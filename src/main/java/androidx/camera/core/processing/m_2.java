package androidx.camera.core.processing;

import androidx.camera.core.impl.DeferrableSurface;

/**
 * Closes the DeferrableSurface when run. Compare s_2, which only drops a use.
 */
public final class m_2 implements Runnable {
    public final DeferrableSurface m;

    public m_2(DeferrableSurface deferrableSurface) {
        this.m = deferrableSurface;
    }

    @Override
    public final void run() {
        this.m.close();
    }
}
