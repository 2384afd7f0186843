package app.di;

// Access to the parent component handed to the fragment injector factories; they only accept it.
public interface SubcomponentAccess {
}
