/*
 * Wraps a nullable native EGLDisplay so that two wrappers are equal, and hash alike, exactly when
 * their native displays are equal; a null display hashes to 0.
 */
package app.egl

import android.opengl.EGLDisplay

internal class EglDisplay(
	val nativeDisplay: EGLDisplay?
) {
	override fun equals(other: Any?): Boolean {
		return when {
			this === other -> true
			other is EglDisplay -> nativeDisplay == other.nativeDisplay
			else -> false
		}
	}

	override fun hashCode(): Int {
		return nativeDisplay?.hashCode() ?: 0
	}

	override fun toString(): String {
		return "EglDisplay(native=$nativeDisplay)"
	}
}
