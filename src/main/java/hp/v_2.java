package hp;

/** A value shared between a block and its caller, as Kotlin's Ref.ObjectRef; n is the value. */
public final class v_2<T> {
    public T n;
}
