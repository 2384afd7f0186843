package util

import com.caltedor.android.model.MatchingUrl

/** The url without surrounding blanks or trailing slashes, ready for paths to be appended. */
fun String.normalizeUrl(): String = trim().trimEnd('/')

/** The matching server's base url, without a trailing slash (paths such as "/Token" are appended). */
fun MatchingUrl.toBaseUrl(): String = value.normalizeUrl()
