package app.placemarker

/**
 * What the user chose in the place marker details dialog, with the record it is about.
 */
sealed class DialogClickListener {
    object Cancel : DialogClickListener()

    class Update(val schemaTypeId: String?, val recordId: String?, val clientId: Long, val appId: String?) : DialogClickListener()

    class Delete(val schemaTypeId: String?, val recordId: String?, val clientId: Long, val appId: String?) : DialogClickListener()

    class Details(
        val schemaTypeId: String?,
        val recordId: String?,
        val displayName: String?,
        val schemaType: Int,
        val clientId: Long,
        val appId: String?
    ) : DialogClickListener()
}
