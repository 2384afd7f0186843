/*
 * Getters that describe one scheduled task: what it runs, its extras, and its network, retry,
 * lifetime and trigger settings.
 */
package gcm.task;

import android.os.Bundle;

import com.firebase.jobdispatcher.m_2;

public interface TaskParams {
    String getServiceName();

    String getTag();

    Bundle getExtras();

    boolean isReplaceCurrent();

    boolean isRecurring();

    int[] getNetworkTypes();

    RetryStrategy getRetryStrategy();

    int getLifetime();

    m_2 getTrigger();
}
