/*
 * Known versions V1 and V12, or Unknown holding the unmatched text.
 */
package com.caltedor.android.model

sealed class MatchingVersion {
    class Unknown(val version:String):MatchingVersion()
    object V1:MatchingVersion()
    object V12:MatchingVersion()
}
