package app.di;

// The parent component handed to the activity injector factories; they only accept it.
public interface ParentComponent {
}
