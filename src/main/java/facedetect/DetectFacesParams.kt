/*
 * Carries one camera frame's bytes, size and rotation into face detection; equality and hash look
 * only at the byte contents of data, so they stay consistent.
 */
package facedetect

data class DetectFacesParams(
    val frameRotation: Int,
    val data: ByteArray,
    val frameWidth: Int,
    val frameHeight: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as DetectFacesParams

        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        return data.contentHashCode()
    }

}
