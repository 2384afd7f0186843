/*
 * Holds a textured quad's GL state: four shader variables looked up by name, plus bounds, a matrix
 * copied from the identity, an eight-float vertex buffer and an optional texture. The lookups run
 * in init, so construction throws if any name is absent from the program.
 */
package app.gl

import android.graphics.RectF
import app.buffer.allocateFloatBuffer
import app.texture.Texture
import app.ui.util.cloneMatrix
import java.nio.FloatBuffer

open class TextureQuad(
    kind: Int,
    mvpName: String,
    colorName: String,
    texCoordName: String,
    positionName: String
) :
    ShaderSpec(kind, false) {
    val bounds: RectF = RectF()
    val colorUniform: ShaderVariable
    val mvpUniform: ShaderVariable
    var matrix: FloatArray = cloneMatrix(GlDebug.identityMatrix)

    val positionAttrib: ShaderVariable
    var vertexBuffer: FloatBuffer = allocateFloatBuffer(8)

    val texCoordAttrib: ShaderVariable

    var texture: Texture? = null
    var textureId: Int = -1

    /**
     * Each lookup passes the kind constructor argument as the program and 1 or 2 as the variable
     * kind.
     */
    init {
        positionAttrib = ShaderVariable(kind, 2, positionName)
        texCoordAttrib = ShaderVariable(kind, 1, texCoordName)
        mvpUniform = ShaderVariable(kind, 1, mvpName)
        colorUniform = ShaderVariable(kind, 2, colorName)
    }
}
