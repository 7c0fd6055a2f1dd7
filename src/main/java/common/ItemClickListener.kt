/*
 * One listener class serves two rows. The activity creates it with a case id, and a click starts
 * the chosen screen from the service center's own context.
 */
package common

import ai.raltelio.dearmate.view.setting.company.CompanyActivity
import ai.raltelio.dearmate.view.setting.inquire.InquireActivity
import ai.raltelio.dearmate.view.setting.service.ServiceCenterActivity
import android.view.View

/**
 * The service center's inquiry and company rows: 0 opens the inquiry form, 1 the company
 * information; the service center stays open below.
 */
internal class ItemClickListener(
    private val activity: ServiceCenterActivity,
    private val caseId: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any caseId other than 0, not just 1, opens the company screen.
        val intent = when (caseId) {
            0 -> InquireActivity.createIntent(activity)
            else -> CompanyActivity.createIntent(activity)
        }
        // Started from the activity without finishing it, so going back returns to the service
        // center.
        activity.startActivity(intent)
    }
}
