package ai.raltelio.dearmate.view.onboard.register

import config.AppEnvironment
import config.DevEnvironment
import core.AnalyticsHolder
import events.TrackEvent

internal class AccountCompleteCollector(private val fragment: RegisterEmailFragment) {
    operator fun invoke() {
        // Tracking is skipped in the dev environment or when no client is set. The profile step is
        // always shown.
        if (AppEnvironment.Current.value !is DevEnvironment) {
            AnalyticsHolder.client?.track(TrackEvent().apply {
                eventType = "create account_complete"
                eventProperties = null
            })
        }
        (fragment.requireActivity() as RegisterActivity).showProfileStep()
    }
}
