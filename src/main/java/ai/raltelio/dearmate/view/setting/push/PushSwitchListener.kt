/*
 * Adapts a switch callback: invoke passes onToggle the inverse of the held UiState's
 * marketingEnabled value.
 */
package ai.raltelio.dearmate.view.setting.push

class PushSwitchListener(
    private val onToggle: (to: Boolean) -> Unit,
    private val viewModel: PushSettingViewModel.UiState,
) : (Boolean) -> Unit {
    override fun invoke(on: Boolean) {
        onToggle(!viewModel.notificationV2Data.marketingEnabled)
    }
}
