package bg;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

import mlkit.common.SerialExecutor;

/**
 * Runs one piece of ML Kit work: either a callable whose result or failure completes a task, or a
 * runnable of a SerialExecutor, after which the executor moves on to its next queued runnable.
 */
public final class TaskRunnable implements Runnable {
    private final Callable callable;
    private final TaskCompletionSource taskCompletionSource;
    private final SerialExecutor serialExecutor;
    private final Runnable runnable;

    public TaskRunnable(Callable callable, TaskCompletionSource taskCompletionSource) {
        this.callable = callable;
        this.taskCompletionSource = taskCompletionSource;
        this.serialExecutor = null;
        this.runnable = null;
    }

    public TaskRunnable(SerialExecutor serialExecutor, Runnable runnable) {
        this.callable = null;
        this.taskCompletionSource = null;
        this.serialExecutor = serialExecutor;
        this.runnable = runnable;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (serialExecutor != null) {
            try {
                runnable.run();
            } finally {
                serialExecutor.runNext();
            }
            return;
        }
        try {
            taskCompletionSource.setResult(callable.call());
        } catch (Exception e) {
            taskCompletionSource.setException(e);
        }
    }
}
