/*
 * Captures a NativeInstance with id, level and voice arrays so a later run can hand them, in that
 * order, to the static NativeInstance.onNativeAudioLevels.
 */
package org.telegram.messenger.voip;

public final class NativeInstanceAudioLevelsRunnable implements Runnable {
    public final NativeInstance nativeInstance;
    public final float[] levels;
    public final int[] ids;
    public final boolean[] voice;

    /**
     * The arrays are kept by reference, not copied.
     */
    public NativeInstanceAudioLevelsRunnable(NativeInstance nativeInstance, int[] ids, float[] levels, boolean[] voice) {
        this.nativeInstance = nativeInstance;
        this.ids = ids;
        this.levels = levels;
        this.voice = voice;
    }

    @Override
    public final void run() {
        NativeInstance.onNativeAudioLevels(this.nativeInstance, this.ids, this.levels, this.voice);
    }
}
