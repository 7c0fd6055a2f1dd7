/*
 * Both getters read AppAnalytics.tracker on every access, so they follow its changes, including
 * back to null.
 */
package core

import app.AppAnalytics
import com.amplitude.android.Amplitude

/** App-wide objects read by name; the analytics client is the one [AppAnalytics] holds. */
object AppGlobals {
    val analytics: Amplitude? get() = AppAnalytics.tracker
}

/** The analytics client, or null while there is none (see [AppAnalytics]). */
val amplitude: Amplitude? get() = AppAnalytics.tracker
