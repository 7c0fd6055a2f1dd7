/*
 * Opens the password dialog with a null argument under its tag on the activity's fragment manager.
 */
package ai.raltelio.dearmate.view.setting.lock

import app.util.showDialogIfAbsent

class ShowLockDialogAction(
    private val activity: LockActivity,
) : () -> Unit {
    override fun invoke() {
        PasswordLockDialog.newInstance(null).showDialogIfAbsent(activity.supportFragmentManager, PasswordLockDialog.tag)
    }
}
