/*
 * Mutable holder for a best score result, a list of detailed results, and operation result and
 * status strings.
 */
package com.caltedor.android.model

import ej.c_2

class MatchResult {
    /**
     * With the no-argument constructor, every field starts as null.
     */
    constructor()

    @c_2("bestResult")
    var bestResult : ScoreResult?=null

    @c_2("detailResult")
    var detailResult: List<ScoreResult>? = null

    @c_2("operationResult")
    var operationResult : String?=null

    @c_2("operationStatus")
    var operationStatus : String?=null
}
