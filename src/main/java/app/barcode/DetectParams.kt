/*
 * Holds one camera frame together with its size and rotation, as input for DetectBarCodeUseCase.
 */
package app.barcode

data class DetectParams(
    val frameRotation: Int,
    val data: ByteArray,
    val frameWidth: Int,
    val frameHeight: Int
) {

    /**
     * Equality and hash use only the contents of data, so frames with equal bytes match even when
     * width, height or rotation differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DetectParams

        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        return data.contentHashCode()
    }
}
