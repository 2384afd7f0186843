package app.ui.util

import java.util.UUID

/**
 * New random ids. [label] only names the value being made.
 */
object UuidUtil {
    @JvmStatic
    fun generate(label: String): String = UUID.randomUUID().toString()

    @JvmStatic
    fun randomUuid(label: String): String = UUID.randomUUID().toString()
}
