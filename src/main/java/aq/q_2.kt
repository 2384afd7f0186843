package aq

/** Looks up the addresses of a host name. */
interface q_2 {
    fun c(hostname: String): List<*>
}
