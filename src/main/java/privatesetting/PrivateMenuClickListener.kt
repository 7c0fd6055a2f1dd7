/*
 * Handles clicks for two views of the private-settings screen, chosen by the caseId fixed at
 * construction. 0 finishes the activity, and every other value tries to open the password change.
 */
package privatesetting

import ai.raltelio.dearmate.view.setting.password.ChangePasswordActivity
import ai.raltelio.dearmate.view.setting.privatesetting.PrivateActivity
import ai.raltelio.dearmate.view.setting.privatesetting.PrivateViewModel
import android.view.View

/**
 * The account screen's toolbar and e-mail row: 0 closes the screen, 1 opens the password change,
 * which only an e-mail account has (a social account's row does nothing).
 */
class PrivateMenuClickListener(
    private val activity: PrivateActivity,
    private val caseId: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseId) {
            0 -> activity.finish()
            else -> {
                // The unchecked cast throws if the view model's current state isn't a
                // PrivateViewModel.State.
                val state = activity.viewModel.state.value as PrivateViewModel.State
                if (state.isSocial == false) {
                    activity.startActivity(ChangePasswordActivity.createIntent(activity))
                }
            }
        }
    }
}
