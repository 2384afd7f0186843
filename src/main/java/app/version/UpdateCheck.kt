package app.version

/**
 * True when [requiredVersion] (dotted numbers, e.g. "5.10.0.1") is newer than [currentVersion].
 * A missing or blank required version never asks for an update; parts that are not numbers count as 0.
 */
fun isUpdateRequired(requiredVersion: String?, currentVersion: String): Boolean {
    if (requiredVersion.isNullOrBlank()) return false
    val required = requiredVersion.trim().split(".").map { it.trim().toIntOrNull() ?: 0 }
    val current = currentVersion.trim().split(".").map { it.trim().toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(required.size, current.size)) {
        val r = required.getOrElse(i) { 0 }
        val c = current.getOrElse(i) { 0 }
        if (r != c) return r > c
    }
    return false
}
