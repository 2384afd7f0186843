/*
 * A single shared one-argument function that is true only for null.
 */
package sequence

import kotlin.jvm.internal.Lambda

object IsNullPredicate : Lambda<Boolean>(1), (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = value == null
}
