package aq

import java.net.InetAddress

/** Host name lookup through the system resolver. */
object p_2 {
    /** All addresses of [hostname]; throws UnknownHostException when it has none. */
    @JvmStatic
    fun a(hostname: String): List<InetAddress> = InetAddress.getAllByName(hostname).toList()
}
