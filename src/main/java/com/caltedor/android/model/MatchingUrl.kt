/*
 * Wraps a URL string and maps it to a MatchingVersion by scanning its parsed path segments, so a
 * path like /api/v12/items gives V12.
 */
package com.caltedor.android.model

import android.net.Uri
import app.util.ListUtils

@JvmInline
value class MatchingUrl(val value: String){
    companion object{
        fun MatchingUrl.getVersion(): MatchingVersion {
            // The first path segment naming a known version decides
            for (segment in ListUtils.toArrayList(Uri.parse(value).pathSegments)) {
                if (segment == "v1") return MatchingVersion.V1
                if (segment == "v12") return MatchingVersion.V12
            }
            // No segment matched, so the whole URL string is kept.
            return MatchingVersion.Unknown(value)
        }
    }
}
