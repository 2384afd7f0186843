// Stand-in for PRDownloader's (obfuscated) request builder: the url, the folder and the file name of
// a download, and its priority (d).
package cf

class d_2(@JvmField val a: String, @JvmField val b: String, @JvmField val c: String) {
    @JvmField var d: Int = 0
}
