package vo;

import kotlin.Unit;

/** Kotlin's Unit, in the form the app's Java reads it: a is the one Unit value. */
public final class k_2 {
    public static final Unit a = Unit.INSTANCE;

    private k_2() {
    }
}
