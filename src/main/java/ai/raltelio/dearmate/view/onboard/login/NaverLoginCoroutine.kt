/*
 * Logs a Naver login event and starts the Naver login through the view model. If that call throws
 * ActivityNotFoundException, it opens the Play Store listing of the app named in the URL; other
 * exceptions are caught and ignored.
 */
package ai.raltelio.dearmate.view.onboard.login

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import analytics.AnalyticsEvents
import app.model.LoginType

class NaverLoginCoroutine(private val activity: LoginActivity) {
    suspend operator fun invoke() {
        AnalyticsEvents.logLogin("naver")

        try {
            activity.getViewModel().login(LoginType.NAVER)
        } catch (e: Exception) {
            if (e is ActivityNotFoundException) { // 없으면 구글스토어로 이동
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://play.google.com/store/app/details?id=com.nhn.android.search")
                }

                // If no installed app can open the link, nothing happens and no exception reaches
                // the caller.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                }
            }
        }
    }
}
