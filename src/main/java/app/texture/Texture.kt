package app.texture

import android.opengl.GLES20

/**
 * A GL texture: its id and the target it is bound to.
 */
class Texture(val id: Int, val target: Int = GLES20.GL_TEXTURE_2D)
