/*
 * Wraps a nullable native EGLSurface so that two wrappers are equal, and hash alike, exactly when
 * their native surfaces are equal; a null surface hashes to 0.
 */
package app.egl

import android.opengl.EGLSurface

internal class EglSurface(
	val nativeSurface: EGLSurface?
) {
	override fun equals(other: Any?): Boolean {
		return when {
			this === other -> true
			other is EglSurface -> nativeSurface == other.nativeSurface
			else -> false
		}
	}

	override fun hashCode(): Int {
		return nativeSurface?.hashCode() ?: 0
	}

	override fun toString(): String {
		return "EglSurface(native=$nativeSurface)"
	}
}
