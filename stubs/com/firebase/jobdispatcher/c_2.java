// Stand-in for Firebase JobDispatcher's driver (firebase-jobdispatcher can't be had): a task scheduler with no backend here.
package com.firebase.jobdispatcher;

public final class c_2 {
}
