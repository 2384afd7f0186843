/*
 * Wraps a Java Class as a ClassSource; equality and hashing depend only on that Class, ignoring
 * moduleName.
 */
package app.reflect

public class ClassReference(public val jClass: Class<*>, moduleName: String): ClassSource {

    override fun getJavaClass() = jClass

    override fun equals(other: Any?) = (other is ClassReference) && jClass == other.jClass
    override fun hashCode() = jClass.hashCode()
    override fun toString() = jClass.toString() + " (Kotlin reflection is not available)"
}
