/*
 * Keeps one process-wide, nullable Amplitude client that analytics code reads at send time.
 */
package app

import com.amplitude.android.Amplitude

/**
 * Holds the Amplitude client that the Application creates once in onCreate. Every analytics call
 * reads it at send time; while it is null (before start-up, or in code run without the
 * Application) events are dropped.
 */
object AppAnalytics {
    @JvmField
    var tracker: Amplitude? = null
}

/** The analytics client under the name some callers read it. */
val analyticsClient: Amplitude? get() = AppAnalytics.tracker
