/*
 * Executor that queues each runnable onto the main thread through a Handler on the main looper.
 * Tasks run later in submission order, even when execute is called from the main thread.
 */
package app.workflow

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class MainThreadExecutor(private val mode:Int) : Executor {

    private val handler = Handler(Looper.getMainLooper())

    override fun execute(runnable: Runnable) {
        when(mode){
            0 -> {
                handler.post(runnable)
            }

            1 -> {
                handler.post(runnable)
            }

            else -> {
                handler.post(runnable)
            }
        }
    }

}
