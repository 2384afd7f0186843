/*
 * Declares an image-loading service and a factory that sizes its memory caches from the device.
 * Builder collects the settings: a memory share that is lowered on low-RAM devices, and a bitmap
 * pool share that depends on the API level. create turns the app's memory class into a byte budget
 * and splits it between a bitmap pool and a cache. Where a size is zero or a feature is off, it
 * picks the no-op variant, then bundles everything into a MemoryCache handed to ImageLoaderImpl.
 */
package app.dispatch

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import androidx.core.content.ContextCompat
import coil.bitmap.BitmapPool
import bitmap.LruBitmapPool
import bitmap.NoopReferenceCounter
import bitmap.NullBitmapPool
import bitmap.ReferenceCounter
import bitmap.StrongReferenceCounter
import events.EventFactory
import memory.Cache
import memory.ForwardingCache
import memory.MemoryCache
import memory.NoopCache
import memory.NoopReferenceCache
import memory.RealReferenceCache
import memory.ReferenceCache
import memory.SizedCache
import request.Defaults
import request.Disposable
import request.ImageRequest
import request.ImageResult
import utils.LazyFactory
import utils.Options

/**
 * A service object that loads images.
 */
interface ImageLoader {

  /**
   * The defaults of this image loader.
   */
  val defaults: Defaults

  /**
   * Enqueue the [request] to be executed.
   */
  fun enqueue(request: ImageRequest): Disposable

  /**
   * Execute the [request] and suspend until it finishes.
   */
  suspend fun execute(request: ImageRequest): ImageResult

  /**
   * The settings from which an [ImageLoader] is created.
   */
  class Builder(context: Context) {
    val applicationContext: Context = context.applicationContext
    var defaults: Defaults = Defaults.DEFAULT
    var options: Options = Options()
    var availableMemoryPercentage: Double
    var bitmapPoolPercentage: Double
    var bitmapPoolingEnabled: Boolean
    var referenceCacheEnabled: Boolean

    init {
      // The share starts at 0.2 and drops to 0.15 on a low-RAM device; any exception, including a
      // missing service from checkNotNull, leaves 0.2.
      var percentage = 0.2
      try {
        val activityManager = checkNotNull(ContextCompat.getSystemService(applicationContext, ActivityManager::class.java)) {
          "System service of type ${ActivityManager::class.java} was not found."
        }
        if (activityManager.isLowRamDevice) {
          percentage = 0.15
        }
      } catch (e: Exception) {
        // keep the default percentage
      }
      availableMemoryPercentage = percentage
      // On API 24 and above the pool share is 0.0, so create computes a zero pool size and uses a
      // NullBitmapPool; below that, half of the budget goes to the pool.
      bitmapPoolPercentage = if (Build.VERSION.SDK_INT >= 24) 0.0 else 0.5
      bitmapPoolingEnabled = true
      referenceCacheEnabled = true
    }
  }

  companion object {

    /**
     * Create an [ImageLoader] from the default [Builder] settings for [context].
     */
    fun create(context: Context): ImageLoader {
      val builder = Builder(context)
      val applicationContext = builder.applicationContext
      val availableMemoryPercentage = builder.availableMemoryPercentage
      // A fallback of 256 megabytes is kept when the service lookup or the flag read throws.
      var memoryClass = 256
      try {
        val activityManager = checkNotNull(ContextCompat.getSystemService(applicationContext, ActivityManager::class.java)) {
          "System service of type ${ActivityManager::class.java} was not found."
        }
        // The large-heap manifest flag decides whether largeMemoryClass or memoryClass is used.
        val largeHeap = (applicationContext.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0
        memoryClass = if (largeHeap) activityManager.largeMemoryClass else activityManager.memoryClass
      } catch (e: Exception) {
        // keep the default memory class
      }
      // The memory class is in megabytes; the share taken is split between the bitmap pool and the cache.
      val megabyte = 1024.0
      // Example: 0.2 × 256 × 1024 × 1024 gives about 53,687,091 bytes.
      val maxSize = (availableMemoryPercentage * memoryClass * megabyte * megabyte).toLong()
      // The pool gets bitmapPoolPercentage of the budget only when pooling is enabled, otherwise
      // zero; with 0.5 and the budget above that is 26,843,545 bytes, truncated to Int.
      val bitmapPoolSize = ((if (builder.bitmapPoolingEnabled) builder.bitmapPoolPercentage else 0.0) * maxSize).toInt()
      // The cache takes whatever the pool did not, so the two never exceed maxSize.
      val cacheSize = (maxSize - bitmapPoolSize).toInt()

      val bitmapPool: BitmapPool = if (bitmapPoolSize == 0) {
        NullBitmapPool()
      } else {
        LruBitmapPool(bitmapPoolSize)
      }
      val referenceCache: ReferenceCache = if (builder.referenceCacheEnabled) {
        RealReferenceCache(null)
      } else {
        NoopReferenceCache
      }
      // Counting is active only while pooling is enabled; it is built over the same reference
      // cache and pool the caches share.
      val referenceCounter: ReferenceCounter = if (builder.bitmapPoolingEnabled) {
        StrongReferenceCounter(referenceCache, bitmapPool, null)
      } else {
        NoopReferenceCounter
      }
      // A positive size gets a SizedCache; with no room left, a real reference cache is still
      // reachable through ForwardingCache, and otherwise nothing is cached.
      val cache: Cache = if (cacheSize > 0) {
        SizedCache(referenceCache, referenceCounter, cacheSize, null)
      } else if (referenceCache is RealReferenceCache) {
        ForwardingCache(referenceCache)
      } else {
        NoopCache
      }
      val memoryCache = MemoryCache(cache, referenceCache, referenceCounter, bitmapPool)
      return ImageLoaderImpl(
        builder.applicationContext,
        builder.defaults,
        memoryCache.bitmapPool,
        memoryCache,
        LazyFactory(lazy(ImageCacheFactory(builder))),
        EventFactory.NONE,
        Registry(),
        builder.options,
        null
      )
    }
  }
}
