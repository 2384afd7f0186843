package k6

import com.bumptech.glide.load.engine.DiskCacheStrategy

/** Disk cache strategies of the app's image requests under short names. */
object e_2 {
    /** Caches the original data and the decoded resource. */
    @JvmField
    val a: DiskCacheStrategy = DiskCacheStrategy.ALL

    /** Caches nothing. */
    @JvmField
    val b: DiskCacheStrategy = DiskCacheStrategy.NONE

    /** Caches only the decoded resource. */
    @JvmField
    val d: DiskCacheStrategy = DiskCacheStrategy.RESOURCE
}
