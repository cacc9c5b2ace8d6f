/*
 * CallbackToFutureAdapter calls attachCompleter once when it creates the future, and this resolver
 * routes that completer to Recorder.encodeVideo with the recorder and record fixed at
 * construction. The return value becomes the future's debug tag.
 */
package androidx.camera.video;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver passing the completer, with the captured recorder and record, to Recorder.encodeVideo.
 */
public final class VideoEncodingResolver implements CallbackToFutureAdapter.Resolver {
    public final Recorder recorder;
    public final Recorder.RecordingRecord record;

    public VideoEncodingResolver(Recorder recorder, Recorder.RecordingRecord recordingRecord) {
        this.recorder = recorder;
        this.record = recordingRecord;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Recorder.encodeVideo(this.recorder, this.record, completer);
    }
}
