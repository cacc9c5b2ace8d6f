package androidx.camera.video;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.util.Consumer;
import java.util.concurrent.Executor;

/** Camera library replacement: a recording set up on a Recorder and not started yet. */
public final class PendingRecording {
    private final Context mContext;
    private final Recorder mRecorder;
    private final OutputOptions mOutputOptions;
    private Executor mCallbackExecutor;
    private Consumer<VideoRecordEvent> mEventListener;
    private boolean mAudioEnabled;

    PendingRecording(Context context, Recorder recorder, OutputOptions options) {
        mContext = context.getApplicationContext();
        mRecorder = recorder;
        mOutputOptions = options;
    }

    public PendingRecording withAudioEnabled() {
        if (mContext.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Attempted to enable audio for recording but application does not have "
                    + "RECORD_AUDIO permission granted.");
        }
        mAudioEnabled = true;
        return this;
    }

    public Recording start(Executor listenerExecutor, Consumer<VideoRecordEvent> listener) {
        mCallbackExecutor = listenerExecutor;
        mEventListener = listener;
        return mRecorder.start(this);
    }

    Context getApplicationContext() {
        return mContext;
    }

    OutputOptions getOutputOptions() {
        return mOutputOptions;
    }

    Executor getListenerExecutor() {
        return mCallbackExecutor;
    }

    Consumer<VideoRecordEvent> getEventListener() {
        return mEventListener;
    }

    boolean isAudioEnabled() {
        return mAudioEnabled;
    }
}
