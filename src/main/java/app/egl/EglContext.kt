/*
 * Wraps a nullable native EGLContext so that two wrappers are equal, and hash alike, exactly when
 * their native contexts are equal; a null context hashes to 0.
 */
package app.egl

import android.opengl.EGLContext

internal class EglContext(
	val nativeContext: EGLContext?
) {
	override fun equals(other: Any?): Boolean {
		return when {
			this === other -> true
			other is EglContext -> nativeContext == other.nativeContext
			else -> false
		}
	}

	override fun hashCode(): Int {
		return nativeContext?.hashCode() ?: 0
	}

	override fun toString(): String {
		return "EglContext(native=$nativeContext)"
	}
}
