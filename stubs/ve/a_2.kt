// Stand-in for PRDownloader's (obfuscated) download error: what failed and, for a server answer, its code.
package ve

class a_2(@JvmField val message: String?, @JvmField val responseCode: Int = 0, @JvmField val cause: Throwable? = null)
