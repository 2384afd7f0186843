package com.caltedor.android

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Runs the main looper, letting background work go on, until [done] holds (at most three seconds). */
fun waitUntil(done: () -> Boolean) {
    repeat(150) {
        if (done()) return
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
    throw AssertionError("condition not reached")
}
