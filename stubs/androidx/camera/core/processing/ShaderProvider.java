package androidx.camera.core.processing;

/** Camera library replacement: what gives the renderer its fragment shader (the default one here). */
public interface ShaderProvider {
    ShaderProvider DEFAULT = new ShaderProvider() {
    };
}
