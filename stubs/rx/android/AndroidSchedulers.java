// Stand-in for RxAndroid's AndroidSchedulers: mainThread() posts tasks to the main Looper.
package rx.android;

import android.os.Handler;
import android.os.Looper;

import rx.core.Scheduler;
import rx.disposables.Disposable;

public final class AndroidSchedulers {
    private static final Scheduler MAIN = new Scheduler() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public Disposable scheduleDirect(Runnable run) {
            // What run throws goes uncaught here, where RxAndroid hands it to
            // RxJavaPlugins.onError.
            Runnable task = run::run;
            handler.post(task);
            return () -> handler.removeCallbacks(task);
        }
    };

    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        return MAIN;
    }
}
