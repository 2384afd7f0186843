// Stand-in for RxJava's Disposable (the app's renamed rx.* copy): a cancellable piece of work.
package rx.disposables;

public interface Disposable {
    void dispose();
}
