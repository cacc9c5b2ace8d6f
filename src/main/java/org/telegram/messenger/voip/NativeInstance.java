package org.telegram.messenger.voip;

import java.util.function.BiConsumer;

/** Java side of one call-engine instance (a private call, or one connection of a group call): the engine's events reach the service's listeners here. */
public class NativeInstance {

    /** Status of a stream part the server could not give. */
    public static final int STREAM_PART_NOT_READY = 1;
    public static final int STREAM_PART_RESYNC = 2;

    public interface AudioLevelsCallback {
        void run(int[] ids, float[] levels, boolean[] voice);
    }

    public interface RequestBroadcastPartCallback {
        void run(long timestamp, long duration, int channel, int quality);
    }

    public interface PayloadCallback {
        void run(int code, String payload);
    }

    public interface RequestCurrentTimeCallback {
        void run(long time);
    }

    public interface VideoSourcesCallback {
        void run(long time, int[] sources);
    }

    final CallEngine engine;
    final Instance.OnStateUpdatedListener onStateUpdatedListener;
    // a private call's listeners
    Instance.OnSignalBarsUpdatedListener onSignalBarsUpdatedListener;
    Instance.OnSignalingDataListener onSignalingDataListener;
    Instance.OnRemoteMediaStateUpdatedListener onRemoteMediaStateUpdatedListener;
    // a group call's callbacks
    PayloadCallback payloadCallback;
    AudioLevelsCallback audioLevelsCallback;
    /** Gets the task id and the audio sources the engine has no description of; the answer goes to the engine's addParticipants. */
    BiConsumer<Long, int[]> participantDescriptionsCallback;
    RequestBroadcastPartCallback requestBroadcastPartCallback;
    RequestBroadcastPartCallback cancelRequestBroadcastPartCallback;
    RequestCurrentTimeCallback requestCurrentTimeCallback;
    VideoSourcesCallback videoSourcesCallback;

    /** key: a private call's agreed key; null for a group call's connection. */
    NativeInstance(byte[] key, Instance.OnStateUpdatedListener onStateUpdatedListener) {
        engine = new CallEngine(this, key);
        this.onStateUpdatedListener = onStateUpdatedListener;
    }

    static void onNativeAudioLevels(NativeInstance instance, int[] ids, float[] levels, boolean[] voice) {
        instance.audioLevelsCallback.run(ids, levels, voice);
    }

    /** The engine's network state: connected or not, and whether it is changing. */
    static void onConnectionState(NativeInstance instance, boolean connected, boolean inTransition) {
        instance.onStateUpdatedListener.onStateUpdated(connected ? Instance.STATE_ESTABLISHED : Instance.STATE_RECONNECTING, inTransition);
    }

    static void onDescriptionsRequired(NativeInstance instance, long taskId, int[] sources) {
        instance.participantDescriptionsCallback.accept(taskId, sources);
    }

    static void onJoinPayload(NativeInstance instance, int source, String payload) {
        instance.payloadCallback.run(source, payload);
    }

    public void stopGroup() {
        engine.stop();
    }
}
