package gp;

import kotlin.jvm.functions.Function1;

/** A one-argument function: Kotlin's Function1 under the name the app's Java gives it. */
public interface l_2<P1, R> extends Function1<P1, R> {
}
