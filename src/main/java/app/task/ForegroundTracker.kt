package app.task

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Weak reference so the tracker never keeps a stopped activity alive.
 */


object ForegroundTracker {
    @JvmField
    var returnedFromBackground = false
    @JvmField
    var foregroundActivity: WeakReference<Activity>? = null
    @JvmField
    var backgroundSinceMillis: Long? = null

    @JvmStatic
    fun getForegroundActivity(): Activity? {
        // Returns null while the activity is being recreated, finishing, or not yet attached to a
        // window.
        return foregroundActivity?.get()?.takeIf { activity ->
            !activity.isChangingConfigurations &&
            !activity.isFinishing &&
            activity.window.decorView.windowToken != null
        }
    }

    @JvmField
    val lifecycleCallbacks: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

        override fun onActivityStarted(activity: Activity) {
            // Only ForegroundAware activities are tracked; others leave the state
            // untouched.
            if (activity is ForegroundAware) {
                foregroundActivity = WeakReference(activity)
                // A start after more than three seconds in the background counts as a return.
                backgroundSinceMillis?.let { stoppedAt ->
                    if (System.currentTimeMillis() - stoppedAt > 3000L) {
                        returnedFromBackground = true
                    }
                }
                // Cleared so a later start without a new stop is not measured again.
                backgroundSinceMillis = null
            }
        }

        override fun onActivityResumed(activity: Activity) = Unit

        override fun onActivityPaused(activity: Activity) {
            // The flag lasts only until the next pause.
            returnedFromBackground = false
        }

        override fun onActivityStopped(activity: Activity) {
            if (foregroundActivity?.get() === activity) {
                // A SchemeActivity stop neither records a background time nor clears the tracked
                // activity. (Named, not imported: the launcher imports the screens whose bases use this.)
                if (foregroundActivity?.get()?.javaClass?.name == "ai.raltelio.dearmate.view.SchemeActivity") return
                backgroundSinceMillis = System.currentTimeMillis()
                foregroundActivity = null
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

        override fun onActivityDestroyed(activity: Activity) = Unit
    }
}
