package mlkit.common;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Each worker thread's own queue of pending tasks (installed by ThreadFactoryWrapper), run in
 * order as they are added.
 */
public final class TaskQueues {
    public static final ThreadLocal<ArrayDeque<Runnable>> queues = new ThreadLocal<>();

    /** Adds the task to the queue and, unless a task of this queue is already running, runs the queue. */
    public static void enqueue(Deque<Runnable> queue, Runnable task) {
        queue.add(task);
        if (queue.size() > 1) {
            return;
        }
        while (!queue.isEmpty()) {
            queue.peek().run();
            queue.poll();
        }
    }
}
