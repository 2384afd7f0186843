/*
 * Declares a two-argument callable whose method is apply, not invoke.
 */
package app.function

interface Function2<P1: Any?, P2: Any?, R: Any?> : Function<R> {
  public fun apply(p1: P1, p2: P2): R
}
