// Stand-in for RxJava's ConsumerSingleObserver: hands the value or the error to a consumer; disposable.
package rx.observers;

import java.util.function.Consumer;

import rx.core.SingleObserver;
import rx.disposables.Disposable;

public final class ConsumerObserver<T> implements SingleObserver<T>, Disposable {
    private final Consumer<? super T> onSuccess;
    private final Consumer<? super Throwable> onError;
    private Disposable upstream;
    private boolean disposed;

    public ConsumerObserver(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        synchronized (this) {
            if (!disposed) {
                upstream = d;
                return;
            }
        }
        d.dispose();
    }

    @Override
    public void onSuccess(T value) {
        // After dispose the value is dropped here, whereas RxJava's ConsumerSingleObserver still
        // calls the consumer and sends what it throws to RxJavaPlugins.onError.
        if (finish()) {
            onSuccess.accept(value);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (finish()) {
            onError.accept(e);
        }
    }

    private synchronized boolean finish() {
        boolean live = !disposed;
        disposed = true;
        return live;
    }

    @Override
    public void dispose() {
        Disposable up;
        synchronized (this) {
            disposed = true;
            up = upstream;
        }
        if (up != null) {
            up.dispose();
        }
    }
}
