/*
 * Callable that finishes the given change-password activity, used as a dialog button action.
 */
package ai.raltelio.dearmate.view.setting.password

class FinishActivityAction(
    val activity: ChangePasswordActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
