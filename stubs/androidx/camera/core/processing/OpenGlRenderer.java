/*
 * No OpenGL runs here, unlike CameraX: init ignores its ShaderProvider, texture names come from a
 * counter, and render fills each valid output with a red shade of frame count mod 256.
 */
package androidx.camera.core.processing;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Surface;
import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for the camera library's GL renderer. */
final class OpenGlRenderer {
    private static final AtomicInteger sTextureNames = new AtomicInteger();
    private static final String VAR_TEXTURE = "sTexture";
    private static final String VAR_TEXTURE_COORD = "vTextureCoord";

    private String mFragmentShader;
    private int mTextureName = -1;
    private long mFrameCount;

    // The default shader: no app gives its own.
    void init(ShaderProvider shaderProvider) {
        mFragmentShader = Strings.join("\n", Arrays.asList(
                "#extension GL_OES_EGL_image_external : require",
                "precision mediump float;",
                "varying vec2 " + VAR_TEXTURE_COORD + ";",
                "uniform samplerExternalOES " + VAR_TEXTURE + ";",
                "void main() {",
                "  gl_FragColor = texture2D(" + VAR_TEXTURE + ", " + VAR_TEXTURE_COORD + ");",
                "}"));
        mTextureName = sTextureNames.incrementAndGet();
    }

    int getTextureName() {
        return mTextureName;
    }

    void render(Collection<Surface> outputSurfaces) {
        mFrameCount++;
        for (Surface surface : outputSurfaces) {
            if (!surface.isValid()) {
                continue;
            }
            Canvas canvas = surface.lockCanvas(null);
            canvas.drawColor(Color.rgb((int) (mFrameCount % 256), 0, 0));
            surface.unlockCanvasAndPost(canvas);
        }
    }

    long getFrameCount() {
        return mFrameCount;
    }

    void release() {
        mTextureName = -1;
    }
}
