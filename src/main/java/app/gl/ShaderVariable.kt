/*
 * Looks up an attribute or uniform location in a GL program by name at construction, and logs and
 * throws if the lookup fails.
 */
package app.gl

import android.opengl.GLES20
import android.util.Log

class ShaderVariable(program: Int, kind: Int, label: String) {
    val location: Int
    val validLocation: Int

    init {
        // Ordinal of the location kind: 0 = attribute, 1 = uniform
        location = when (androidx.compose.runtime.c_2.g(kind)) {
            0 -> GLES20.glGetAttribLocation(program, label)
            1 -> GLES20.glGetUniformLocation(program, label)
            else -> throw NoWhenBranchMatchedException()
        }
        // GL returns -1 for a name that is missing or not active in the linked program, so any
        // negative result stops construction.
        if (location < 0) {
            val message = "Unable to locate $label in program"
            Log.e("Egloo", message)
            throw RuntimeException(message)
        }
        validLocation = location
    }
}
