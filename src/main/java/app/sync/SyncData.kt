package app.sync

/**
 * One queued sync record; type starts as 1 and status as 0.
 */
class SyncData {

    var id : Long = 0

    var name : String? = null

    var payload : String? = null

    var endpoint : String? = null

    var key : String? = null

    var groupId: Long? = null

    var status : Int = 0

    var label: String? = null

    var type : Int = 1
}
