/*
 * Mutable holder with capitalised, unannotated properties; the results start null and Status
 * starts at 0.
 */
package com.caltedor.android.model

class MatchResultV1  {
    constructor()
    var BestResult : ScoreResultV1?=null
    var DetailResult: List<ScoreResultV1>? = null
    var OperationResult : String?=null
    var Status : Int = 0
}
