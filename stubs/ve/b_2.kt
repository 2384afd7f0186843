// Stand-in for PRDownloader's (obfuscated) download listener: a is told of a failure, b of a finished download.
package ve

interface b_2 {
    fun a(error: a_2)
    fun b()
}
