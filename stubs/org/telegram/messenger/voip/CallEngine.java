package org.telegram.messenger.voip;

import org.telegram.messenger.DispatchQueue;
import org.webrtc.VideoSink;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Stand-in for the native call engine behind NativeInstance: on its own thread it connects at
 * once, raises state, signal bars and signaling data for a private call, the join payload,
 * participant-description, time and stream-part requests for a group call, and audio levels
 * measured from the microphone buffers AudioRecordJNI hands it.
 */
public class CallEngine {

    static final DispatchQueue queue = new DispatchQueue("callEngine");
    private static final SecureRandom random = new SecureRandom();

    final NativeInstance owner;
    final boolean group;
    final byte[] key;
    final boolean outgoing;
    volatile boolean stopped;
    volatile boolean muted;
    boolean mobileNetwork;
    boolean stream;
    int ownSource;
    private long lastTaskId;
    private float lastLevel = -1;
    AudioRecordJNI recorder;
    AudioTrackJNI player;
    VideoCapturerDevice capturer;
    long bytesRecorded;
    long bytesPlayed;

    final HashSet<Integer> sources = new HashSet<>();
    final HashMap<Long, int[]> describedSources = new HashMap<>();
    final HashMap<Integer, Double> volumes = new HashMap<>();
    final HashMap<String, VideoSink> sinks = new HashMap<>();
    final HashMap<Long, byte[]> streamParts = new HashMap<>();
    final HashMap<Long, Integer> streamStatuses = new HashMap<>();
    final HashMap<Long, String[]> videoSources = new HashMap<>();
    final ArrayList<String> log = new ArrayList<>();

    CallEngine(NativeInstance owner, boolean group, byte[] key, boolean outgoing) {
        this.owner = owner;
        this.group = group;
        this.key = key;
        this.outgoing = outgoing;
    }

    private void post(Runnable runnable) {
        queue.postRunnable(() -> {
            if (!stopped) {
                runnable.run();
            }
        });
    }

    void start() {
        post(() -> {
            log.add("start");
            recorder = new AudioRecordJNI(this);
            player = new AudioTrackJNI(this);
            recorder.start();
            player.start();
            if (group) {
                emitJoinPayload();
            } else {
                // the first signaling message carries the key's hash, which the other side checks
                owner.onSignalingData(("candidate " + hex(sha256(key), 8)).getBytes());
                owner.onStateUpdated(true, false);
                owner.onSignalBarsUpdated(signalBars());
            }
        });
    }

    void emitJoinPayload() {
        post(() -> {
            ownSource = random.nextInt(Integer.MAX_VALUE - 1) + 1;
            byte[] ufrag = new byte[4];
            random.nextBytes(ufrag);
            log.add("payload " + ownSource);
            owner.onEmitJoinPayload(ownSource, "{\"ssrc\":" + ownSource + ",\"ufrag\":\"" + hex(ufrag, 4) + "\"}");
        });
    }

    /** The server's answer to the join: the transport is up; unknown sources and a stream's time are asked for. */
    void setJoinResponsePayload(String params) {
        post(() -> {
            log.add("joined " + params);
            stream = params.contains("\"stream\":true");
            int start = params.indexOf("\"sources\":[") + 11;
            String list = start >= 11 ? params.substring(start, params.indexOf(']', start)) : "";
            ArrayList<Integer> unknown = new ArrayList<>();
            for (String part : list.split(",")) {
                if (!part.isEmpty() && !sources.contains(Integer.parseInt(part))) {
                    unknown.add(Integer.parseInt(part));
                }
            }
            owner.onStateUpdated(true, false);
            if (!unknown.isEmpty()) {
                int[] array = new int[unknown.size()];
                for (int i = 0; i < array.length; i++) {
                    array[i] = unknown.get(i);
                }
                owner.onParticipantDescriptionsRequired(++lastTaskId, array);
            }
            if (stream) {
                owner.onRequestCurrentTime(++lastTaskId);
            }
        });
    }

    /** A stream plays the last whole second before the server's time. */
    void onRequestTimeComplete(long taskId, long time) {
        post(() -> owner.onRequestBroadcastPart(time - time % 1000 - 1000, 1000, 0, 0));
    }

    void onStreamPartAvailable(long timestamp, byte[] data, int status, long responseTime) {
        post(() -> {
            if (data != null) {
                streamParts.put(timestamp, data);
            } else {
                streamStatuses.put(timestamp, status);
            }
        });
    }

    void addParticipants(long taskId, int[] described) {
        post(() -> {
            describedSources.put(taskId, described);
            for (int source : described) {
                sources.add(source);
            }
        });
    }

    void removeSources(int[] removed) {
        post(() -> {
            for (int source : removed) {
                sources.remove(source);
                volumes.remove(source);
            }
        });
    }

    void setVolume(int source, double volume) {
        post(() -> volumes.put(source, volume));
    }

    void setMuteMicrophone(boolean mute) {
        muted = mute;
    }

    void setNetworkType(boolean mobile) {
        post(() -> {
            mobileNetwork = mobile;
            if (!group) {
                owner.onSignalBarsUpdated(signalBars());
            }
        });
    }

    private int signalBars() {
        return mobileNetwork ? 3 : 4;
    }

    void setVideoSources(long taskId, String[] endpoints) {
        post(() -> videoSources.put(taskId, endpoints));
    }

    void addIncomingVideoOutput(String endpoint, VideoSink sink, boolean screencast) {
        post(() -> sinks.put(endpoint, sink));
    }

    void setVideoCapture(VideoCapturerDevice capturer) {
        this.capturer = capturer;
    }

    /** A microphone buffer (16-bit PCM): its level is own speech unless muted. */
    void onRecordedData(ByteBuffer buffer) {
        bytesRecorded += buffer.remaining();
        if (!group || stopped) {
            return;
        }
        ByteBuffer samples = buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        double sum = 0;
        int count = samples.remaining() / 2;
        for (int i = 0; i < count; i++) {
            double v = samples.getShort() / 32768.0;
            sum += v * v;
        }
        float level = muted || count == 0 ? 0 : (float) Math.sqrt(sum / count);
        if (Math.abs(level - lastLevel) > 0.01f) {
            lastLevel = level;
            owner.onAudioLevelsUpdated(new int[]{0}, new float[]{level}, new boolean[]{level > 0.1f});
        }
    }

    /** The next buffer to play: the stand-in has no remote audio to decode, so silence. */
    int fillPlayback(ByteBuffer buffer) {
        int n = buffer.remaining();
        for (int i = 0; i < n; i++) {
            buffer.put(i, (byte) 0);
        }
        bytesPlayed += n;
        return n;
    }

    void stop() {
        stopped = true;
        queue.postRunnable(() -> {
            log.add("stop");
            if (recorder != null) {
                recorder.stop();
            }
            if (player != null) {
                player.stop();
            }
        });
    }

    String getDebugInfo() {
        return "{\"group\":" + group + ",\"bytes_recorded\":" + bytesRecorded + ",\"bytes_played\":" + bytesPlayed + ",\"log\":\"" + String.join(";", log).replace("\"", "'") + "\"}";
    }

    private static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes, int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(String.format("%02x", bytes[i]));
        }
        return sb.toString();
    }
}
