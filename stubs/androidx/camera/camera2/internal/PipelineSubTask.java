/*
 * preCapture asks every task and yields true if any says true, failing if any task fails;
 * postCapture runs each task in order.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

/** Camera library replacement: the pipeline's tasks run as one task. */
final class PipelineSubTask implements Camera2CapturePipeline.PipelineTask {
    private final Camera2CapturePipeline.Pipeline mPipeline;

    PipelineSubTask(Camera2CapturePipeline.Pipeline pipeline) {
        mPipeline = pipeline;
    }

    @Override
    public ListenableFuture<Boolean> preCapture(TotalCaptureResult captureResult) {
        List<ListenableFuture<Boolean>> futures = new ArrayList<>();
        for (Camera2CapturePipeline.PipelineTask task : mPipeline.mTasks) {
            futures.add(task.preCapture(captureResult));
        }
        return Futures.transform(Futures.allAsList(futures), results -> (Boolean) AnyTrueFunction.INSTANCE.apply(results),
                CameraXExecutors.directExecutor());
    }

    static Object anyTrue(List<Boolean> results) {
        return results != null && results.contains(Boolean.TRUE);
    }

    @Override
    public void postCapture() {
        for (Camera2CapturePipeline.PipelineTask task : mPipeline.mTasks) {
            task.postCapture();
        }
    }
}
