/*
 * The same case-id pattern as ItemClickListener: the listener holds the activity and an id and
 * acts on click.
 */
package common

import ai.raltelio.dearmate.view.setting.service.ServiceCenterActivity
import ai.raltelio.dearmate.view.terms.TermsActivity
import android.view.View
import app.model.PolicyLink

/**
 * The service center's toolbar and service row: 0 closes the screen, 1 opens the terms of service.
 */
internal class SectionClickListener(
    private val activity: ServiceCenterActivity,
    private val caseId: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseId) {
            // Every id besides 0, not just 1, opens the terms page with the SERVICE policy.
            0 -> activity.finish()
            else -> TermsActivity.start(activity, PolicyLink.SERVICE)
        }
    }
}
