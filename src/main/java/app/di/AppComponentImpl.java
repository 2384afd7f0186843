package app.di;

// The application component implementation handed to AboutActivitySubcomponentFactory.
public interface AppComponentImpl extends di.AppComponent {
}
