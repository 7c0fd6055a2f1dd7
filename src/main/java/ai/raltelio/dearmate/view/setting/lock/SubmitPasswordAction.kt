/*
 * Logs a lock event, removes the password dialog if it is shown, then hands the password to the
 * activity's view model, which stores it in viewModelScope.
 */
package ai.raltelio.dearmate.view.setting.lock

import analytics.AnalyticsEvents
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SubmitPasswordAction(
    private val activity: LockActivity,
    private val password: String,
) : () -> Unit {
    override fun invoke() {
        AnalyticsEvents.logScreenLock("lock")

        activity.supportFragmentManager.beginTransaction().apply {
            val fragment = activity.supportFragmentManager.findFragmentByTag(PasswordLockDialog.tag)
            // With no dialog found the transaction stays empty, and commit still runs.
            fragment?.let {
                remove(it)
            }
        }.commit()

        val model = activity.viewModel
        model.setPassword(password)
    }
}
