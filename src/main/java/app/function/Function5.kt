/*
 * Declares a five-argument callable whose method is apply, not invoke.
 */
package app.function

interface Function5<P1: Any?, P2: Any?, P3: Any?, P4: Any?, P5: Any?, R: Any?> : Function<R> {
  public fun apply(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5): R
}
