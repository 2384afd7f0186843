package app.base;

import androidx.lifecycle.Observer;

/**
 * A LiveData observer given as a lambda or function reference.
 */
public interface ObserverAdapter<T> extends Observer<T> {
}
