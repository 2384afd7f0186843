package hp;

/** An int shared between a block and its caller, as Kotlin's Ref.IntRef; n is the value. */
public final class t_2 {
    public int n;
}
