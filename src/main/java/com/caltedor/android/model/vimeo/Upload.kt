/*
 * Holds the state of one upload (size, upload link, completion URI, an optional byte buffer,
 * offset, file path), with equals, hashCode and toString written by hand so the byte buffer is
 * handled by content.
 */
package com.caltedor.android.model.vimeo

import com.google.gson.annotations.SerializedName

/**
 * Apart from status and approach every field is var, so an instance can be changed after creation.
 */
data class Upload(
    val status: String? = null,
    val approach: String = "tus",
    var size: Long = 0,
    @SerializedName("upload_link")
    var uploadLink: String? = null,
    @SerializedName("complete_uri")
    var uri: String? = null,
    var data: ByteArray? = null,
    var offset: Long = 0,
    var filePath: String? = null
) {

    /**
     * Compares all eight properties; two Uploads whose buffers are separate arrays holding the
     * same bytes are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as Upload

        if (status != other.status) return false
        if (approach != other.approach) return false
        if (size != other.size) {
            return false
        }
        if (uploadLink != other.uploadLink) return false
        if (uri != other.uri) {
            return false
        }
        // byte arrays are compared by content
        if (data != null) {
            if (other.data == null) return false
            if (!data!!.contentEquals(other.data!!)) return false
        } else if (other.data != null) return false
        if (offset != other.offset) return false
        if (filePath != other.filePath) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = status?.hashCode() ?: 0
        result = 31 * result + approach.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + (uploadLink?.hashCode() ?: 0)
        result = 31 * result + (uri?.hashCode() ?: 0)
        // contentHashCode keeps hashing consistent with equals: arrays equal by content give the
        // same hash, and a null buffer adds 0.
        result = 31 * result + (data?.contentHashCode() ?: 0)
        result = 31 * result + offset.hashCode()
        result = 31 * result + (filePath?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // contentToString prints every byte, so this string grows with the buffer size.
        return "Upload(status=$status, approach=$approach, size=$size, uploadLink=$uploadLink, uri=$uri, data=${data?.contentToString()}, offset=$offset, filePath=$filePath)"
    }


}
