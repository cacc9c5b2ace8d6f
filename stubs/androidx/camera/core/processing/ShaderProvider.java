package androidx.camera.core.processing;

/** Camera library replacement: gives the renderer a custom fragment shader, or null for the default one. */
public interface ShaderProvider {
    ShaderProvider DEFAULT = new ShaderProvider() {
    };

    default String createFragmentShader(String samplerVarName, String fragCoordsVarName) {
        return null;
    }
}
