/*
 * Holds a score and id like ScoreResult, but under capitalized property names.
 */
package com.caltedor.android.model

class ScoreResultV1 {
    var Score = 0
    var ID: String = ""
}
