/*
 * Records a Kakao login analytics event, then has the view model start the Kakao social login.
 */
package ai.raltelio.dearmate.view.onboard.login

import analytics.AnalyticsEvents
import app.model.LoginType

class KakaoLoginCoroutine(private val activity: LoginActivity) {
    suspend operator fun invoke() {
        AnalyticsEvents.logLogin("kakao")
        activity.getViewModel().login(LoginType.KAKAO)
    }
}
