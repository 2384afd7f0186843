package app.di2;

// Module (named so by ViewFactory) of the form view factory and field mapper bindings; holds no state.
public final class ButtonClickListener {
}
