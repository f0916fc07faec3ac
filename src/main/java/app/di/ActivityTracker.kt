/*
 * Keeps a process-wide set of activities from creation until destruction; only the create and
 * destroy callbacks change it, and the rest do nothing.
 */
package app.di

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps track of the activities that are currently alive.
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Every tracker instance shares this one set; HashSet ignores a duplicate add and a remove of
     * an activity that is not in it.
     */
    companion object {
        @JvmField
        val activities = HashSet<Activity>()
    }
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }
}
