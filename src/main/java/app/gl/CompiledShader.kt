/*
 * Compiles one OpenGL ES 2.0 shader of the given type from source in the constructor and keeps its
 * id in shaderId. A failed compile deletes the shader and throws a RuntimeException holding the
 * info log and source, so a constructed object always holds a compiled shader id. It must run on a
 * thread with a current GL context.
 */
package app.gl

import android.opengl.GLES20

class CompiledShader(type: Int, source: String) {

    val shaderId: Int

    init {
        val shader = GLES20.glCreateShader(type).also { _shader_id ->
            GlDebug.checkGlError("glCreateShader type=$type")
            GLES20.glShaderSource(_shader_id, source)
            GLES20.glCompileShader(_shader_id)

            IntArray(1).run {
                GLES20.glGetShaderiv(_shader_id, GLES20.GL_COMPILE_STATUS, this, 0)
                if (this[0] == GLES20.GL_FALSE) {
                    val message = ("Could not compile shader $type: '${GLES20.glGetShaderInfoLog(_shader_id)}'"
                            + " source: $source")
                    GLES20.glDeleteShader(_shader_id)
                    throw RuntimeException(message)
                }
            }
        }
        shaderId = shader
    }

}
