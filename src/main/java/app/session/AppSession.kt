package app.session

/**
 * What the running session currently shows: [entityName] is the title of the entity (schema) in
 * view, or "" when none is open.
 */
class AppSession private constructor(val entityName: String) {
    companion object {
        @JvmStatic
        fun getCurrent(): AppSession = AppSession(AppDataCache.currentSchema?.title ?: "")
    }
}
