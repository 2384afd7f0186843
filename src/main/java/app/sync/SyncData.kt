package app.sync

/**
 * One queued sync record; type starts as 1 and status as 0.
 * The fields carry the Sync table's column names (SyncDao_Impl reads and writes them); the
 * properties below are the names the queue uses: payload is the operation name (TypeID), endpoint
 * its JSON body (Data), name the service url (MethodUrl), key the body as queued (DataOriginal),
 * groupId the row it waits for (DependencyId) and type its priority.
 */
class SyncData {

    @JvmField var id : Long = 0

    @JvmField var methodUrl: String? = null

    @JvmField var typeId: String? = null

    @JvmField var data: String? = null

    @JvmField var dataOriginal: String? = null

    @JvmField var dependencyId: Long? = null

    @JvmField var priority: Int = 1

    @JvmField var status : Int = 0

    @JvmField var message: String? = null

    val rowId: Long get() = id

    var name : String? get() = methodUrl; set(value) { methodUrl = value }

    var payload : String? get() = typeId; set(value) { typeId = value }

    var endpoint : String? get() = data; set(value) { data = value }

    var key : String? get() = dataOriginal; set(value) { dataOriginal = value }

    var groupId: Long? get() = dependencyId; set(value) { dependencyId = value }

    var label: String? = null

    var type : Int get() = priority; set(value) { priority = value }
}
