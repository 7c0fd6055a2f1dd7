/*
 * Handles taps on the third push switch. A false shared permission state goes to onDenied.
 * Otherwise onCheckedChange gets the inverse of the stored announcementEnabled flag, and the
 * switch's Boolean is unused.
 */
package ai.raltelio.dearmate.view.setting.push

import androidx.compose.runtime.MutableState

class PushThirdToggleHandler(
    private val onDenied: () -> Unit,
    private val onCheckedChange: (Boolean) -> Unit,
    private val uiState: PushSettingViewModel.UiState,
    private val checkedState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(ignored: Boolean) {
        if (!checkedState.value) {
            onDenied()
        } else {
            onCheckedChange(!uiState.notificationV2Data.announcementEnabled)
        }
    }
}
