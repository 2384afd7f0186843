package app.gl

import android.opengl.GLES20
import android.opengl.GLU
import android.opengl.Matrix

/**
 * GL error checks and the shared identity matrix of the GL helpers.
 */
object GlDebug {
    /** The 4x4 identity matrix; callers copy it before changing it. */
    @JvmField
    val identityMatrix: FloatArray = FloatArray(16).also { Matrix.setIdentityM(it, 0) }

    /** Throws when the last GL call left an error, naming the operation. */
    @JvmStatic
    fun checkGlError(operation: String) {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) {
            throw RuntimeException("Error during $operation: glError 0x${Integer.toHexString(error)}: ${GLU.gluErrorString(error)}")
        }
    }
}
