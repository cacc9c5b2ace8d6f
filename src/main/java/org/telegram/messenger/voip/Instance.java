package org.telegram.messenger.voip;

/** The call engine's states and the listeners through which an engine instance reports to the service. */
public class Instance {

    public static final int STATE_WAIT_INIT = 1;
    public static final int STATE_ESTABLISHED = 3;
    public static final int STATE_FAILED = 4;
    public static final int STATE_RECONNECTING = 5;
    /** The other side's audio and video, as the engine reports them. */
    public static final int AUDIO_STATE_ACTIVE = 1;
    public static final int VIDEO_STATE_INACTIVE = 0;
    public static final int VIDEO_STATE_ACTIVE = 2;

    public interface OnStateUpdatedListener {
        void onStateUpdated(int state, boolean inTransition);
    }

    public interface OnSignalBarsUpdatedListener {
        void onSignalBarsUpdated(int count);
    }

    public interface OnSignalingDataListener {
        void onSignalingData(byte[] data);
    }

    public interface OnRemoteMediaStateUpdatedListener {
        void onMediaStateUpdated(int audioState, int videoState);
    }
}
