/*
 * Flips the direct-message notification flag and saves the result. Loading is switched on, isDm is
 * inverted on a copy of notificationV2Data, pushSettingsUseCase receives the copy, and its
 * returned data becomes the new notificationV2Data before loading is switched off.
 */
package app.setting.ui

import kotlinx.coroutines.CoroutineScope
import ai.raltelio.dearmate.view.setting.push.PushSettingViewModel

class ToggleDmCoroutine(val viewModel: PushSettingViewModel) : suspend (CoroutineScope) -> Unit {

    /** Launched as the block of the view model's coroutine. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.onLoadingChanged(true)

        val dm = viewModel.state.value
            .notificationV2Data
            .isDm
            .let { !it }

        val body = viewModel.state.value
            .notificationV2Data
            .copy(isDm = dm)

        // Example: isDm false in state sends true, and the stored flag is whatever value the use
        // case returns.
        viewModel.pushSettingsUseCase
            .invoke(body)
            .let { notificationData ->
                viewModel.updateState { copy(notificationV2Data = notificationData) }

            }
        viewModel.onLoadingChanged(false)
    }
}
