// Stand-in for Firebase JobDispatcher's JobTrigger (firebase-jobdispatcher can't be had): when a scheduled task may run.
package com.firebase.jobdispatcher;

public abstract class m_2 {
}
