package mo;

// A Single that yields the given value, or (with the kind argument) fails with the supplied error.
public final class c_2<T> extends do_.f_2<T> {
    public final Object value;
    public final io.a_2.e_2<? extends Throwable> error;

    public c_2(T value) {
        this.value = value;
        this.error = null;
    }

    public c_2(io.a_2.e_2<? extends Throwable> error, int kind) {
        this.value = null;
        this.error = error;
    }
}
