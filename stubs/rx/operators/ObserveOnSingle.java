// Stand-in for RxJava's Single.observeOn: ObserveOnObserver hands the value or error on via a scheduler.
package rx.operators;

import rx.core.Scheduler;
import rx.core.SingleObserver;
import rx.disposables.Disposable;

public final class ObserveOnSingle {
    private ObserveOnSingle() {
    }

    public static final class ObserveOnObserver<T> implements SingleObserver<T>, Disposable, Runnable {
        private final SingleObserver<? super T> downstream;
        private final Scheduler scheduler;
        private volatile Disposable upstream;
        private volatile Disposable task;
        private volatile boolean disposed;
        private T value;
        private Throwable error;

        public ObserveOnObserver(SingleObserver<? super T> downstream, Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Overwrites any earlier upstream, while RxJava sets it once and reports a second
            // onSubscribe.
            upstream = d;
            downstream.onSubscribe(this);
        }

        @Override
        public void onSuccess(T value) {
            this.value = value;
            task = scheduler.scheduleDirect(this);
        }

        @Override
        public void onError(Throwable e) {
            this.error = e;
            task = scheduler.scheduleDirect(this);
        }

        @Override
        public void run() {
            if (disposed) {
                return;
            }
            if (error != null) {
                downstream.onError(error);
            } else {
                downstream.onSuccess(value);
            }
        }

        @Override
        public void dispose() {
            disposed = true;
            Disposable up = upstream;
            Disposable t = task;
            if (up != null) {
                up.dispose();
            }
            if (t != null) {
                t.dispose();
            }
        }
    }
}
