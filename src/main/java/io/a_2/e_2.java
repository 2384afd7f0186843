package io.a_2;

// Holds one fixed value to hand out on request (RxJava's Functions.JustValue), e.g. an error.
public final class e_2<T> {
    public final T value;

    public e_2(T value) {
        this.value = value;
    }
}
