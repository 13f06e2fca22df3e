/*
 * Holds three executors: a single-thread disk executor that runs tasks one at a time in submission
 * order, a network executor, and a main-thread executor.
 */
package com.renviria.golddetectorapp23.core

import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AppExecutors {
    private val mDiskIO: Executor
    private val mMainThread: Executor
    /**
     * This is nullable only because of the private two-argument constructor; the public
     * constructor always supplies it.
     */
    private val mNetworkIO: Executor?

    private constructor(diskIO: Executor, networkIO: Executor, mainThread: Executor) {
        mDiskIO = diskIO
        mMainThread = mainThread
        mNetworkIO = networkIO
    }

    private constructor(diskIO: Executor, mainThread: Executor) {
        mDiskIO = diskIO
        mNetworkIO = null
        mMainThread = mainThread
    }

    fun diskIO(): Executor {
        return mDiskIO
    }

    fun mainThread(): Executor {
        return mMainThread
    }

    fun networkIO(): Executor? {
        return mNetworkIO
    }

    /**
     * Network work runs on AsyncTask's shared thread pool.
     */
    constructor() : this(
        Executors.newSingleThreadExecutor(),
        AsyncTask.THREAD_POOL_EXECUTOR,
        MainThreadExecutor()
    )

    private class MainThreadExecutor : Executor {
        private val handler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            // post queues the command, so it runs later even when execute is called from the main
            // thread.
            handler.post(command)
        }
    }
}
