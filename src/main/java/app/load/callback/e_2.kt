package app.load.callback

import com.bumptech.glide.load.engine.DiskCacheStrategy

/** Short names for Glide's disk cache strategies, in the order Glide declares them. */
object e_2 {
    @JvmField val a: DiskCacheStrategy = DiskCacheStrategy.ALL
    @JvmField val b: DiskCacheStrategy = DiskCacheStrategy.NONE
    @JvmField val c: DiskCacheStrategy = DiskCacheStrategy.DATA
    @JvmField val d: DiskCacheStrategy = DiskCacheStrategy.RESOURCE
    @JvmField val e: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
}
