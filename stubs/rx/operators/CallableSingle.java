// Stand-in for RxJava's Single.fromCallable: calls the Callable on subscribe and emits its result.
package rx.operators;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.core.Single;
import rx.core.SingleObserver;
import rx.exceptions.Exceptions;

public final class CallableSingle<T> extends Single<T> {
    private final Callable<? extends T> callable;

    /** The app passes 1 as the second argument; it is not used here. */
    public CallableSingle(Callable<? extends T> callable, int variant) {
        this.callable = callable;
    }

    @Override
    public void subscribe(SingleObserver<? super T> observer) {
        AtomicBoolean disposed = new AtomicBoolean();
        observer.onSubscribe(() -> disposed.set(true));
        if (disposed.get()) {
            return;
        }
        T value;
        try {
            value = callable.call();
            if (value == null) {
                throw new NullPointerException("The callable returned a null value");
            }
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            if (!disposed.get()) {
                observer.onError(e);
            }
            return;
        }
        if (!disposed.get()) {
            observer.onSuccess(value);
        }
    }
}
