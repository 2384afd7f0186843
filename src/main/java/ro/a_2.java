package ro;

// Assembly hook for new sources (RxJavaPlugins.onAssembly): with no hook set, the source is kept.
public final class a_2 {
    private a_2() {
    }

    public static <T> do_.f_2<T> b(do_.f_2<T> source) {
        return source;
    }
}
