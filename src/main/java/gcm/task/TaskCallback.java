package gcm.task;

/**
 * Both implementations here wrap delivery failures in unchecked exceptions.
 */
public interface TaskCallback {
    /**
     * Reports the result of a finished task.
     *
     * @param result the result code of the task
     */
    void onTaskFinished(int result);
}
