// Stand-in for RxJava's Schedulers: background runs tasks on a pool of daemon threads.
package rx.schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import rx.core.Scheduler;
import rx.disposables.Disposable;

public final class Schedulers {
    private Schedulers() {
    }

    public static final Scheduler background = new Scheduler() {
        private final ExecutorService pool = Executors.newCachedThreadPool(run -> {
            Thread thread = new Thread(run, "rx-background");
            thread.setDaemon(true);
            return thread;
        });

        @Override
        public Disposable scheduleDirect(Runnable run) {
            Future<?> future = pool.submit(run);
            // Always interrupts; RxJava skips the interrupt when disposed on the task's own
            // thread.
            return () -> future.cancel(true);
        }
    };
}
