/*
 * Logs an account-completion analytics event in release builds only, then moves the hosting
 * RegisterActivity to the profile step; callers invoke an instance like a function.
 */
package ai.raltelio.dearmate.view.onboard.register

import ai.raltelio.dearmate.BuildConfig
import app.AppAnalytics
import com.amplitude.core.events.BaseEvent

internal class AccountCompleteCollector(private val fragment: RegisterEmailFragment) {
    operator fun invoke() {
        if (!BuildConfig.DEBUG) {
            AppAnalytics.tracker?.track(BaseEvent().apply {
                eventType = "create account_complete"
                eventProperties = null
            })
        }
        (fragment.requireActivity() as RegisterActivity).showProfileStep()
    }
}
