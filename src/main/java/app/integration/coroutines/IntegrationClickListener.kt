/*
 * Handles clicks on the integration guide by a case id fixed at construction. Case 0 finishes the
 * guide activity. Every other id starts the integration activity from the guide, leaving the guide
 * open beneath it. The clicked view is never read.
 */
package app.integration.coroutines

import ai.raltelio.dearmate.view.integration.IntegrationGuideActivity
import ai.raltelio.dearmate.view.integration.MateIntegrationActivity
import android.view.View

/**
 * The integration guide's back icon (0: closes the guide) and its KakaoTalk row (1: opens the
 * integration form; the guide stays below it).
 */
class IntegrationClickListener(
    private val activity: IntegrationGuideActivity,
    private val caseId: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseId) {
            0 -> activity.finish()
            else -> activity.startActivity(MateIntegrationActivity.createIntent(activity))
        }
    }
}
