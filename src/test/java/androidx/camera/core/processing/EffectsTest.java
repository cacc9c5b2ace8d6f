/*
 * Checks that InternalImageProcessor hands a request to the app's image effect. When the effect
 * throws, the same throwable is rethrown to the caller as the cause of an ImageCaptureException
 * and is also passed to the effect's error listener. Also checks Strings.join with two items and
 * with none.
 */
package androidx.camera.core.processing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import androidx.camera.core.CameraEffect;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProcessor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.junit.Test;

/** An app's image effect runs on its executor and its failure reaches the error listener; strings join. */
public class EffectsTest {
    @Test
    public void imageEffectFailureReachesListenerAndCaller() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        List<Throwable> errors = new ArrayList<>();
        IllegalStateException failure = new IllegalStateException("broken");
        InternalImageProcessor processor = new InternalImageProcessor(new CameraEffect(CameraEffect.IMAGE_CAPTURE,
                executor, request -> {
                    throw failure;
                }, errors::add));
        try {
            processor.safeProcess(new ImageProcessor.Request() {
            });
            // Reached only if safeProcess returned instead of throwing.
            fail();
        } catch (ImageCaptureException e) {
            // assertSame requires the cause to be the very exception the effect threw, not an
            // equal one.
            assertSame(failure, e.getCause());
        }
        executor.shutdown();
        // Exactly one entry: the listener received the failure once.
        assertEquals(Arrays.asList(failure), errors);
    }

    @Test
    public void joinPutsDelimiterBetweenItems() {
        assertEquals("x-y", Strings.join("-", Arrays.asList("x", "y")));
        // An empty list joins to an empty string, with no delimiter.
        assertEquals("", Strings.join("-", new ArrayList<>()));
    }
}
