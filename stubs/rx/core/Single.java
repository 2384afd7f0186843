// Stand-in for RxJava's Single (the app's renamed rx.* copy): a source of one value or one error.
package rx.core;

import rx.disposables.Disposable;

public abstract class Single<T> {
    /** Connects the observer (RxJava's subscribeActual: the caller wraps what it throws). */
    public abstract void subscribe(SingleObserver<? super T> observer);

    /** The same source, subscribed to on the given scheduler. */
    public final Single<T> subscribeOn(Scheduler scheduler) {
        // A null scheduler fails only once subscribed, with a NullPointerException, whereas
        // RxJava's subscribeOn rejects it at once.
        Single<T> source = this;
        return new Single<T>() {
            @Override
            public void subscribe(SingleObserver<? super T> observer) {
                SubscribeOnObserver<T> parent = new SubscribeOnObserver<>(observer);
                observer.onSubscribe(parent);
                parent.keep(scheduler.scheduleDirect(() -> source.subscribe(parent)));
            }
        };
    }

    private static final class SubscribeOnObserver<T> implements SingleObserver<T>, Disposable {
        private final SingleObserver<? super T> downstream;
        private Disposable upstream;
        private Disposable task;
        private boolean disposed;

        SubscribeOnObserver(SingleObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        void keep(Disposable d) {
            synchronized (this) {
                if (!disposed) {
                    task = d;
                    return;
                }
            }
            d.dispose();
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
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void dispose() {
            Disposable up;
            Disposable t;
            synchronized (this) {
                disposed = true;
                up = upstream;
                t = task;
            }
            if (up != null) {
                up.dispose();
            }
            if (t != null) {
                t.dispose();
            }
        }
    }
}
