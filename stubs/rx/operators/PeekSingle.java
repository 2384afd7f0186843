// Stand-in for RxJava's Single.doOnSubscribe: PeekObserver calls a hook with the Disposable first.
package rx.operators;

import java.util.function.Consumer;

import rx.core.SingleObserver;
import rx.disposables.Disposable;
import rx.exceptions.Exceptions;

public final class PeekSingle {
    private PeekSingle() {
    }

    public static final class PeekObserver<T> implements SingleObserver<T> {
        private final SingleObserver<? super T> downstream;
        private final Consumer<? super Disposable> onSubscribe;
        private boolean done;

        public PeekObserver(SingleObserver<? super T> downstream, Consumer<? super Disposable> onSubscribe) {
            this.downstream = downstream;
            this.onSubscribe = onSubscribe;
        }

        @Override
        public void onSubscribe(Disposable d) {
            try {
                onSubscribe.accept(d);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                done = true;
                d.dispose();
                // Passes the disposed d on, while RxJava passes an empty disposable.
                downstream.onSubscribe(d);
                downstream.onError(e);
                return;
            }
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            if (!done) {
                downstream.onSuccess(value);
            }
        }

        @Override
        public void onError(Throwable e) {
            // An error after done is dropped silently here, while RxJava sends it to
            // RxJavaPlugins.onError.
            if (!done) {
                downstream.onError(e);
            }
        }
    }
}
