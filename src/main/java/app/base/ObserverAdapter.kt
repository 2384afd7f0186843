package app.base

/**
 * The one-off event observer under the name most screens use.
 */
typealias ObserverAdapter<T> = EventObserver<T>
