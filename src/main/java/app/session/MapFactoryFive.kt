/*
 * Returns a new, empty HashMap on every call, typed only as Any.
 */
package app.session

import java.util.HashMap

object MapFactoryFive : Function0<Any> {
  override operator fun invoke(): Any = HashMap<Any, Any?>()

}
