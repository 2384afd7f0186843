/*
 * Wraps a nullable native EGLConfig so that two wrappers are equal, and hash alike, exactly when
 * their native configs are equal; a null config hashes to 0.
 */
package app.egl

import android.opengl.EGLConfig

internal class EglConfig(
	val nativeConfig: EGLConfig?
) {
	override fun equals(other: Any?): Boolean {
		return when {
			this === other -> true
			other is EglConfig -> nativeConfig == other.nativeConfig
			else -> false
		}
	}

	override fun hashCode(): Int {
		return nativeConfig?.hashCode() ?: 0
	}

	override fun toString(): String {
		return "EglConfig(native=$nativeConfig)"
	}
}
