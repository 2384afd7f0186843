package utils

import java.net.URI

/** The URL without surrounding blanks and with exactly one trailing slash, ready for a path to be appended. */
fun String.trimUrl(): String = trim().trimEnd('/') + "/"

/** The same normalisation as [trimUrl], for base URLs of other services (the marketplace). */
fun String.trimUrlOf(): String = trimUrl()

/** Scheme, host and port of the URL, without any path or trailing slash. */
fun String.hostOf(): String {
    val uri = URI(trim())
    return if (uri.port == -1) "${uri.scheme}://${uri.host}" else "${uri.scheme}://${uri.host}:${uri.port}"
}
