/*
 * Runs tasks one at a time on a single background thread, posting optional callbacks to the main
 * thread. Calls with Runnables return at once, while calls with a Callable block until the result
 * is ready.
 */
package com.renviria.golddetectorapp23.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Callable
import java.util.concurrent.Executors

object MymExecutor {

    private val executor = Executors.newSingleThreadExecutor()
    private val handler = Handler(Looper.getMainLooper())

    fun execute(runnableBackground: Runnable) {
        execute(null, runnableBackground, null)
    }

    fun execute(runnableBackground: Runnable, runnableAfter: Runnable) {
        execute(null, runnableBackground, runnableAfter)
    }

    fun execute(runnableBefore: Runnable?, runnableBackground: Runnable, runnableAfter: Runnable?) {
        executor.execute {
            // The before callback is only posted, so it may run on the main thread after the
            // background work has already started.
            runnableBefore?.let { handler.post(it) }
            runnableBackground.run()
            runnableAfter?.let { handler.post(it) }
        }
    }

    fun <T> execute(callable: Callable<T>): T {
        // Blocks the caller until earlier queued tasks and this one finish; an exception from the
        // callable arrives wrapped in ExecutionException.
        return executor.submit(callable).get()
    }
}
