// Stand-in for RxJava's SingleObserver: receives the upstream's Disposable, then one value or one error.
package rx.core;

import rx.disposables.Disposable;

public interface SingleObserver<T> {
    void onSubscribe(Disposable d);

    void onSuccess(T value);

    void onError(Throwable e);
}
