package app.di;

// Token handed to the subcomponent factories; they only accept it.
public interface SubcomponentToken {
}
