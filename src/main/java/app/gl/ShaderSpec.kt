/*
 * Base holder for a kind, a normalized flag, optional compiled shaders and mutable enabled state.
 */
package app.gl

open class ShaderSpec(open val kind: Int, open val normalized: Boolean, vararg val shaders: CompiledShader?) {
    var enabled = false
}
