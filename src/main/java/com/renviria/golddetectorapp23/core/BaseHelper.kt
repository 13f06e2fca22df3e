/*
 * Subclasses get every activity lifecycle callback as a no-op and override only the ones they
 * need. Constructing an instance registers it with the given application, so callbacks start
 * arriving as soon as the constructor finishes.
 */
package com.renviria.golddetectorapp23.core

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Base helper class for LifeCycle Handling.
 */
abstract class BaseHelper(application: Application) : Application.ActivityLifecycleCallbacks {
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    init {
        application.registerActivityLifecycleCallbacks(this)
    }
}
