// Stand-in for RxJava's Single.doAfterTerminate: CallbackObserver runs an action after the value or error.
package rx.operators;

import rx.core.SingleObserver;
import rx.disposables.Disposable;

public final class CallbackSingle {
    private CallbackSingle() {
    }

    public static final class CallbackObserver<T> implements SingleObserver<T> {
        private final SingleObserver<? super T> downstream;
        private final Runnable after;

        public CallbackObserver(SingleObserver<? super T> downstream, Runnable after) {
            this.downstream = downstream;
            this.after = after;
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
            // A throwing after reaches the caller here, while RxJava routes it to
            // RxJavaPlugins.onError.
            after.run();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
            after.run();
        }
    }
}
