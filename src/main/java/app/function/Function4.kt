/*
 * Declares a four-argument callable whose method is apply, not invoke.
 */
package app.function

interface Function4<P1: Any?, P2: Any?, P3: Any?, P4: Any?, R: Any?> : Function<R> {
  public fun apply(p1: P1, p2: P2, p3: P3, p4: P4): R
}
