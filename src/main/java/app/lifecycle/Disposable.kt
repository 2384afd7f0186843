/*
 * Declares a single method, dispose, for objects that can be disposed.
 */
package app.lifecycle

interface Disposable {
  fun dispose()
}
