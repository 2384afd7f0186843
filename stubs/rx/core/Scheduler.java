// Stand-in for RxJava's Scheduler: runs a task somewhere else; disposing the result cancels it.
package rx.core;

import rx.disposables.Disposable;

public abstract class Scheduler {
    public abstract Disposable scheduleDirect(Runnable run);
}
