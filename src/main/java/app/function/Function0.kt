/*
 * Declares a callable that takes no arguments and returns R.
 */
package app.function

interface Function0<R: Any?> : Function<R> {
  public fun invoke(): R
}
