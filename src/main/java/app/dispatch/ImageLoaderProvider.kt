/*
 * Supplies an ImageLoader to code that depends only on this interface.
 */
package app.dispatch

interface ImageLoaderProvider {
  fun getImageLoader(): ImageLoader
}
