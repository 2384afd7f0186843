// Stand-in for Firebase JobDispatcher's tag resolver (firebase-jobdispatcher can't be had): a task is known by its own tag.
package com.firebase.jobdispatcher;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import gcm.task.TagCollector;
import gcm.task.TaskParams;

public final class a_2 implements TagCollector {
    private final Context context;

    public a_2(Context context) {
        this.context = context;
    }

    @Override
    public List<String> resolveTags(TaskParams taskParams) {
        return Collections.singletonList(taskParams.getTag());
    }
}
