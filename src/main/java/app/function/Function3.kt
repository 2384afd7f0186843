/*
 * Declares a three-argument callable whose method is apply, not invoke.
 */
package app.function

interface Function3<P1: Any?, P2: Any?, P3: Any?, R: Any?> : Function<R> {
  public fun apply(p1: P1, p2: P2, p3: P3): R
}
