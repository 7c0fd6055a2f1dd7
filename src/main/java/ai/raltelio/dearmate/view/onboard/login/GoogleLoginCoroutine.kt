/*
 * Records a Google login analytics event, then has the view model start the Google social login.
 */
package ai.raltelio.dearmate.view.onboard.login

import analytics.AnalyticsEvents
import app.model.LoginType

class GoogleLoginCoroutine(private val activity: LoginActivity) {
    suspend operator fun invoke() {
        AnalyticsEvents.logLogin("google")
        activity.getViewModel().login(LoginType.GOOGLE)
    }
}
