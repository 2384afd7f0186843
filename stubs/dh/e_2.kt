// Stand-in for PRDownloader's (obfuscated) download executor setting: how many downloads run at once.
package dh

class e_2(val parallelDownloads: Int)
