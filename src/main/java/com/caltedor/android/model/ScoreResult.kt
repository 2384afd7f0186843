/*
 * Mutable holder pairing an integer score with an id, defaulting to zero and empty.
 */
package com.caltedor.android.model

class ScoreResult {
    var score: Int = 0
    var id: String = ""
}
