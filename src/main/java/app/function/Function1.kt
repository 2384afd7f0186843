/*
 * Declares a callable that takes one argument of type P1 and returns R.
 */
package app.function

interface Function1<P1: Any?, R: Any?> : Function<R> {
  public fun invoke(p1: P1): R
}
