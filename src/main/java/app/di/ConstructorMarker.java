package app.di;

/**
 * Marks the constructors of the component's injector factories; only null is ever passed.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
