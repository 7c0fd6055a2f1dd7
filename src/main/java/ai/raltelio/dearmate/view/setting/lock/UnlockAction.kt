/*
 * Asks the activity's LockViewModel to unlock, launching in its viewModelScope.
 */
package ai.raltelio.dearmate.view.setting.lock

class UnlockAction(
    private val activity: LockActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.unlock()
    }
}
