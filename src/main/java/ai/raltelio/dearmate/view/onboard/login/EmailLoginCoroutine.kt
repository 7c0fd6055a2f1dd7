/*
 * Logs an email login event, then opens the email login screen with the view model's referral
 * parameters attached as an extra.
 */
package ai.raltelio.dearmate.view.onboard.login

import ai.raltelio.dearmate.view.onboard.email.LoginEmailActivity
import androidx.core.os.bundleOf
import analytics.AnalyticsEvents

class EmailLoginCoroutine(private val activity: LoginActivity) {
    suspend operator fun invoke() {
        AnalyticsEvents.logLogin("email")
        val referringParams = activity.getViewModel().referringParams
        val intent = LoginEmailActivity.createIntent(activity)

        // Same key LoginViewModel reads its referringParams from.
        intent.putExtras(
            bundleOf(
                "REFERRING_PARAMS" to referringParams
            )
        )

        activity.startActivity(intent)
    }
}
