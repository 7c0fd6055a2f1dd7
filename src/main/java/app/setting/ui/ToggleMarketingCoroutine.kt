/*
 * Flips the marketing notification flag. isMarketing is inverted on a copy of notificationV2Data,
 * and the copy is sent through pushSettingsUseCase. The returned data replaces notificationV2Data,
 * and then the loading flag is set to false.
 */
package app.setting.ui

import kotlinx.coroutines.CoroutineScope
import ai.raltelio.dearmate.view.setting.push.PushSettingViewModel

class ToggleMarketingCoroutine(val viewModel: PushSettingViewModel) : suspend (CoroutineScope) -> Unit {

    /** Launched as the block of the view model's coroutine. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Read once here, so the value sent is the opposite of the state at this moment.
        val marketingEnable = viewModel.state.value.notificationV2Data.isMarketing

        val body = viewModel.state.value.notificationV2Data.copy(isMarketing = !marketingEnable)

        viewModel.pushSettingsUseCase
            .invoke(body)
            .let { notificationData ->
                viewModel.updateState { copy(notificationV2Data = notificationData) }

            }
        viewModel.onLoadingChanged(false)
    }
}
