/*
 * Exposes the GLES20 nearest and linear texture filter constants as Float values.
 */
package app.egl

import android.opengl.GLES20.GL_LINEAR
import android.opengl.GLES20.GL_NEAREST

object TextureFilter {
	/** @see GL_NEAREST */
	const val NEAREST = GL_NEAREST.toFloat()
	
	/** @see GL_LINEAR */
	const val LINEAR = GL_LINEAR.toFloat()
}
