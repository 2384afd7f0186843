package app.sync

/** Small helpers for building the urls of queued entries. */
object Helpers {
    /** The endpoint as a path prefix for an item id: trailing slashes and blanks removed. */
    fun formatSchemaName(name: String): String = name.trim().trimEnd('/')
}
