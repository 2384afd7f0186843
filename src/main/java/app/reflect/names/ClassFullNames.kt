/*
 * Memoizes each KClass's Java class name in a concurrent map keyed by the class.
 */
package app.reflect.names

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

private val fullNameCache: MutableMap<KClass<*>, /* full name */ String> = ConcurrentHashMap()
fun KClass<*>.getFullName(): String =
    fullNameCache.getOrPut(this) {
        java.name
    }
