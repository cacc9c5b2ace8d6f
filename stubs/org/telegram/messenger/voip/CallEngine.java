package org.telegram.messenger.voip;

import android.graphics.Point;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.DispatchQueue;
import org.webrtc.VideoSink;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ThreadLocalRandom;

/** Stand-in for the native call engine behind NativeInstance: on its own thread it connects at once and raises the instance's events. */
public class CallEngine {

    static final DispatchQueue queue = new DispatchQueue("callEngine");

    final NativeInstance owner;
    final byte[] key;
    volatile boolean stopped;
    private boolean started;
    volatile boolean muted;
    boolean mobileNetwork;
    private boolean connected;
    private long lastTaskId;
    private float lastLevel = -1;
    AudioRecordJNI recorder;
    AudioTrackJNI player;
    long bytesRecorded;
    /** A video call: the camera frames sent, and the last one's size. */
    boolean video;
    int videoFrames;
    final Point frameSize = new Point();

    final HashSet<Integer> sources = new HashSet<>();
    final HashMap<Long, byte[]> streamParts = new HashMap<>();
    final ArrayList<String> log = new ArrayList<>();

    CallEngine(NativeInstance owner, byte[] key) {
        this.owner = owner;
        this.key = key;
    }

    void post(Runnable runnable) {
        queue.postRunnable(() -> {
            if (!stopped) {
                runnable.run();
            }
        });
    }

    void start() {
        if (started) {
            return;
        }
        started = true;
        // Nothing goes over the network. A private call sends one signaling message and reports
        // itself connected at once. A group call only emits its join payload and connects when the
        // answer comes back.
        post(() -> {
            log.add("start");
            recorder = new AudioRecordJNI(this);
            player = new AudioTrackJNI(this);
            recorder.start();
            player.start();
            if (key == null) {
                emitJoinPayload();
            } else {
                // the first signaling message carries the key's fingerprint, which the other side checks
                owner.onSignalingDataListener.onSignalingData(("candidate " + VoIPService.fingerprint(new BigInteger(1, key))).getBytes());
                // the other side's audio is on, its video as the call was made
                owner.onRemoteMediaStateUpdatedListener.onMediaStateUpdated(Instance.AUDIO_STATE_ACTIVE, video ? Instance.VIDEO_STATE_ACTIVE : Instance.VIDEO_STATE_INACTIVE);
                connected = true;
                setNetworkType(mobileNetwork);
            }
        });
    }

    void emitJoinPayload() {
        post(() -> {
            int source = ThreadLocalRandom.current().nextInt(1, Integer.MAX_VALUE);
            log.add("payload " + source);
            // The payload holds only the random source, as in {"ssrc":12345}. The engine's own
            // join payload also carries ICE credentials and DTLS fingerprints.
            AndroidUtilities.runOnUIThread(new NativeInstancePayloadRunnable(owner, source, "{\"ssrc\":" + source + "}"));
        });
    }

    /** The join's answer: the transport is up; unknown sources and a stream's time are asked for. */
    void setJoinResponsePayload(String params) {
        post(() -> {
            log.add("joined " + params);
            // Only the sources list and the stream flag are read from the answer, both by plain
            // text search. No transport is built from it.
            int start = params.indexOf("\"sources\":[") + 11;
            int[] unknown = Arrays.stream(params.substring(start, params.indexOf(']', start)).split(",")).filter(part -> !part.isEmpty())
                    .mapToInt(Integer::parseInt).filter(source -> !sources.contains(source)).toArray();
            connected = true;
            setNetworkType(mobileNetwork);
            if (unknown.length > 0) {
                AndroidUtilities.runOnUIThread(new NativeInstanceDescriptionsRunnable(owner, ++lastTaskId, unknown));
            }
            if (params.contains("\"stream\":true")) {
                owner.requestCurrentTimeCallback.run(++lastTaskId);
            }
        });
    }

    /** A stream plays the last whole second before the server's time. */
    void onRequestTimeComplete(long time) {
        post(() -> owner.requestBroadcastPartCallback.run(time - time % 1000 - 1000, 1000, 0, 0));
    }

    void onStreamPartAvailable(long timestamp, byte[] data, int status) {
        post(() -> {
            if (data != null) {
                streamParts.put(timestamp, data);
            } else {
                log.add("part " + timestamp + " status " + status);
            }
        });
    }

    void addParticipants(int[] described) {
        post(() -> Arrays.stream(described).forEach(sources::add));
    }

    void removeSources(int[] removed) {
        post(() -> Arrays.stream(removed).forEach(sources::remove));
    }

    void setVolume(int source, double volume) {
        post(() -> log.add("volume " + source + " " + volume));
    }

    void setMuteMicrophone(boolean mute) {
        muted = mute;
    }

    /** A network (again): a connected engine reports its connection up; a private call's signal is 3 bars on a mobile network, 4 otherwise. */
    void setNetworkType(boolean mobile) {
        post(() -> {
            mobileNetwork = mobile;
            if (connected) {
                AndroidUtilities.runOnUIThread(new NativeInstanceStateRunnable(owner, true, false));
            }
            if (key != null) {
                owner.onSignalBarsUpdatedListener.onSignalBarsUpdated(mobile ? 3 : 4);
            }
        });
    }

    void setVideoSources(String[] endpoints) {
        post(() -> log.add("video sources " + String.join(",", endpoints)));
    }

    void addIncomingVideoOutput(String endpoint, VideoSink sink) {
        post(() -> log.add("video output " + endpoint));
    }

    void setVideoCapture(VideoCapturerDevice capturer) {
        capturer.engine = this;
        video = true;
    }

    void onVideoFrame(Point size) {
        post(() -> {
            frameSize.set(size.x, size.y);
            videoFrames++;
        });
    }

    /** A microphone buffer (16-bit PCM): its peak is own speech unless muted (group calls only). */
    void onRecordedData(ByteBuffer buffer) {
        bytesRecorded += buffer.remaining();
        if (key != null || stopped) {
            return;
        }
        ShortBuffer samples = buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        int peak = 0;
        while (samples.hasRemaining()) {
            peak = Math.max(peak, Math.abs(samples.get()));
        }
        float level = muted ? 0 : peak / 32768f;
        if (Math.abs(level - lastLevel) > 0.01f) {
            lastLevel = level;
            AndroidUtilities.runOnUIThread(new NativeInstanceAudioLevelsRunnable(owner, new int[]{0}, new float[]{level}, new boolean[]{level > 0.1f}));
        }
    }

    /** No remote audio to decode: silence. */
    int fillPlayback(ByteBuffer buffer) {
        int n = buffer.remaining();
        buffer.put(new byte[n]).clear();
        return n;
    }

    void stop() {
        stopped = true;
        queue.postRunnable(() -> {
            log.add("stop");
            if (recorder != null) {
                recorder.stop();
                player.stop();
            }
        });
    }

    String getDebugInfo() {
        return bytesRecorded + " bytes recorded; " + String.join("; ", log);
    }
}
