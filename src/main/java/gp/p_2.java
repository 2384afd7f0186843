package gp;

import kotlin.jvm.functions.Function2;

/** A two-argument function: Kotlin's Function2 under the name the app's Java gives it. */
public interface p_2<P1, P2, R> extends Function2<P1, P2, R> {
}
