package do_;

// A source that yields one value or one error (RxJava's Single); FunctionHelpers returns one.
public abstract class f_2<T> {
}
