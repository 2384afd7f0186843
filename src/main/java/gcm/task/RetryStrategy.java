package gcm.task;

/** How a failed task is retried; TaskParams hands it on with the task. */
public final class RetryStrategy {
}
