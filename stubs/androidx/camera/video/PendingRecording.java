package androidx.camera.video;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.util.Consumer;
import java.util.concurrent.Executor;

/** Camera library replacement: a recording set up on a Recorder and not started yet. */
public final class PendingRecording {
    final Context mContext;
    final Recorder mRecorder;
    final OutputOptions mOutputOptions;
    Executor mExecutor;
    Consumer<VideoRecordEvent> mListener;
    boolean mAudioEnabled;

    PendingRecording(Context context, Recorder recorder, OutputOptions options) {
        mContext = context.getApplicationContext();
        mRecorder = recorder;
        mOutputOptions = options;
    }

    public PendingRecording withAudioEnabled() {
        if (mContext.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Audio needs the RECORD_AUDIO permission.");
        }
        mAudioEnabled = true;
        return this;
    }

    public Recording start(Executor listenerExecutor, Consumer<VideoRecordEvent> listener) {
        mExecutor = listenerExecutor;
        mListener = listener;
        return mRecorder.start(this);
    }
}
