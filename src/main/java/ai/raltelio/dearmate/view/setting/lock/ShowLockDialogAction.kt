package ai.raltelio.dearmate.view.setting.lock

import app.util.AppUtils

class ShowLockDialogAction(
    private val activity: LockActivity,
) : () -> Unit {
    /**
     * Reopens the password dialog with the same null argument as the reset button.
     */
    override fun invoke() {
        AppUtils.showDialogIfAbsent(
            dialog = PasswordLockDialog.newInstance(null),
            manager = activity.supportFragmentManager,
            tag = PasswordLockDialog.tag,
        )
    }
}
