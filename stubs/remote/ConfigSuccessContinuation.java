// Stand-in for Firebase Remote Config's continuation after the defaults are stored: completes with nothing.
package remote;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.b_2;

public final class ConfigSuccessContinuation implements SuccessContinuation<b_2, Void> {
    public static final ConfigSuccessContinuation INSTANCE = new ConfigSuccessContinuation();

    @Override
    public Task<Void> then(b_2 container) {
        return Tasks.forResult(null);
    }
}
