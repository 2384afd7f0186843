/*
 * An eleven-parameter function type that adds no method beyond Function.
 */
package app.function

interface Function11<P1: Any?, P2: Any?, P3: Any?, P4: Any?, P5: Any?, P6: Any?, P7: Any?, P8: Any?, P9: Any?, P10: Any?, P11: Any?, R: Any?> : Function<R>
