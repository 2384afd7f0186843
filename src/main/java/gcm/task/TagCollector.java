/*
 * Maps a task's parameters to the list of tag strings for that task.
 */
package gcm.task;

import java.util.List;

public interface TagCollector {
    List<String> resolveTags(TaskParams taskParams);
}
