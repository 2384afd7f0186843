/*
 * An eight-parameter function type that adds no method beyond Function.
 */
package app.function

interface Function8<P1: Any?, P2: Any?, P3: Any?, P4: Any?, P5: Any?, P6: Any?, P7: Any?, P8: Any?, R: Any?> : Function<R>
