// Stand-in for the Gemalto WSQ native decoder: no WSQ codec is available here, so every file
// decodes to nothing (null) and callers show no fingerprint image.
package com.gemalto.wsq

object Native {
    /**
     * Pixels of the WSQ image at [path] as [width, row stride, pixels...]; always null here.
     */
    @JvmStatic
    fun decodeWSQFile(path: String?): IntArray? = null
}
