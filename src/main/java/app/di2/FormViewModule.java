package app.di2;

// Module of the form view repository; the component only null-checks it.
public final class FormViewModule {
}
