package di;

// The application component handed to the injector factories; the factories only accept it.
public interface AppComponent {
}
