package org.telegram.messenger.voip;

import org.telegram.messenger.AndroidUtilities;
import org.webrtc.VideoSink;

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

    /** The engine met audio sources it has no description of; the answer goes to addParticipants. */
    public interface ParticipantDescriptionsCallback {
        void run(long taskId, int[] sources);
    }

    final CallEngine engine;
    private boolean started;

    Instance.OnStateUpdatedListener onStateUpdatedListener;
    Instance.OnSignalBarsUpdatedListener onSignalBarsUpdatedListener;
    Instance.OnSignalingDataListener onSignalingDataListener;
    Instance.OnRemoteMediaStateUpdatedListener onRemoteMediaStateUpdatedListener;
    PayloadCallback payloadCallback;
    AudioLevelsCallback audioLevelsCallback;
    ParticipantDescriptionsCallback participantDescriptionsCallback;
    RequestBroadcastPartCallback requestBroadcastPartCallback;
    RequestBroadcastPartCallback cancelRequestBroadcastPartCallback;
    RequestCurrentTimeCallback requestCurrentTimeCallback;
    VideoSourcesCallback videoSourcesCallback;

    private NativeInstance(byte[] key) {
        engine = new CallEngine(this, key);
    }

    /** An instance for a private call with the agreed key. */
    public static NativeInstance make(byte[] key) {
        return new NativeInstance(key);
    }

    /** An instance for one connection of a group call. */
    public static NativeInstance makeGroup(PayloadCallback payloadCallback, AudioLevelsCallback audioLevelsCallback,
                                           ParticipantDescriptionsCallback participantDescriptionsCallback,
                                           RequestBroadcastPartCallback requestBroadcastPartCallback,
                                           RequestBroadcastPartCallback cancelRequestBroadcastPartCallback,
                                           RequestCurrentTimeCallback requestCurrentTimeCallback,
                                           VideoSourcesCallback videoSourcesCallback) {
        NativeInstance instance = new NativeInstance(null);
        instance.payloadCallback = payloadCallback;
        instance.audioLevelsCallback = audioLevelsCallback;
        instance.participantDescriptionsCallback = participantDescriptionsCallback;
        instance.requestBroadcastPartCallback = requestBroadcastPartCallback;
        instance.cancelRequestBroadcastPartCallback = cancelRequestBroadcastPartCallback;
        instance.requestCurrentTimeCallback = requestCurrentTimeCallback;
        instance.videoSourcesCallback = videoSourcesCallback;
        return instance;
    }

    public void setOnStateUpdatedListener(Instance.OnStateUpdatedListener listener) {
        onStateUpdatedListener = listener;
    }

    public void setOnSignalBarsUpdatedListener(Instance.OnSignalBarsUpdatedListener listener) {
        onSignalBarsUpdatedListener = listener;
    }

    public void setOnSignalingDataListener(Instance.OnSignalingDataListener listener) {
        onSignalingDataListener = listener;
    }

    public void setOnRemoteMediaStateUpdatedListener(Instance.OnRemoteMediaStateUpdatedListener listener) {
        onRemoteMediaStateUpdatedListener = listener;
    }

    // --- from the engine's thread to the UI thread ---

    void onStateUpdated(boolean connected, boolean inTransition) {
        AndroidUtilities.runOnUIThread(new NativeInstanceBooleanRunnable(this, connected, inTransition));
    }

    void onAudioLevelsUpdated(int[] ids, float[] levels, boolean[] voice) {
        AndroidUtilities.runOnUIThread(new NativeInstanceAudioLevelsRunnable(this, ids, levels, voice));
    }

    void onParticipantDescriptionsRequired(long taskId, int[] sources) {
        AndroidUtilities.runOnUIThread(new NativeInstanceLongArrayRunnable(this, taskId, sources));
    }

    void onEmitJoinPayload(int source, String payload) {
        AndroidUtilities.runOnUIThread(new NativeInstanceStringRunnable(this, source, payload));
    }

    static void onNativeAudioLevels(NativeInstance instance, int[] ids, float[] levels, boolean[] voice) {
        instance.audioLevelsCallback.run(ids, levels, voice);
    }

    /** The engine's network state: connected or not, and whether it is changing. */
    static void onBooleanValues(NativeInstance instance, boolean connected, boolean inTransition) {
        instance.onStateUpdatedListener.onStateUpdated(connected ? Instance.STATE_ESTABLISHED : Instance.STATE_RECONNECTING, inTransition);
    }

    static void onLongArrayValue(NativeInstance instance, long taskId, int[] sources) {
        instance.participantDescriptionsCallback.run(taskId, sources);
    }

    static void onStringValue(NativeInstance instance, int source, String payload) {
        instance.payloadCallback.run(source, payload);
    }

    // --- to the engine ---

    public void start() {
        if (!started) {
            started = true;
            engine.start();
        }
    }

    public void stop() {
        engine.stop();
    }

    public void stopGroup() {
        engine.stop();
    }

    public void setMuteMicrophone(boolean mute) {
        engine.setMuteMicrophone(mute);
    }

    public void setNetworkType(boolean mobile) {
        engine.setNetworkType(mobile);
    }

    public void setJoinResponsePayload(String params) {
        engine.setJoinResponsePayload(params);
    }

    /** Asks the engine for a new join payload (a new own source), to join again. */
    public void requestNewPayload() {
        engine.emitJoinPayload();
    }

    public void addParticipants(long taskId, int[] sources) {
        engine.addParticipants(sources);
    }

    public void removeSources(int[] sources) {
        engine.removeSources(sources);
    }

    public void setVolume(int source, double volume) {
        engine.setVolume(source, volume);
    }

    public void onRequestTimeComplete(long taskId, long time) {
        engine.onRequestTimeComplete(time);
    }

    public void onStreamPartAvailable(long timestamp, byte[] data, int status, long responseTime) {
        engine.onStreamPartAvailable(timestamp, data, status);
    }

    public void setVideoSources(long taskId, String[] endpoints) {
        engine.setVideoSources(endpoints);
    }

    public void addIncomingVideoOutput(String endpoint, VideoSink sink, boolean screencast) {
        engine.addIncomingVideoOutput(endpoint, sink);
    }

    public void setVideoCapture(VideoCapturerDevice capturer) {
        engine.setVideoCapture(capturer);
    }

    public String getDebugInfo() {
        return engine.getDebugInfo();
    }
}
