/*
 * Flips the activity notification flag and saves the result. It raises the loading flag, builds a
 * copy of notificationV2Data with isActivity inverted, sends that copy through
 * pushSettingsUseCase, stores what the use case returns, then clears the loading flag.
 */
package app.setting.ui

import kotlinx.coroutines.CoroutineScope
import ai.raltelio.dearmate.view.setting.push.PushSettingViewModel

class ToggleActivityCoroutine(val viewModel: PushSettingViewModel) : suspend (CoroutineScope) -> Unit {

    /** Launched as the block of the view model's coroutine. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.onLoadingChanged(true)

        val activity = viewModel.state.value
            .notificationV2Data
            .isActivity
            .let { !it }

        val body = viewModel.state.value
            .notificationV2Data
            .copy(isActivity = activity)

        // The returned data, not the local copy, becomes state, so any field the use case changes
        // overrides the flip.
        viewModel.pushSettingsUseCase
            .invoke(body)
            .let { notificationData ->
                viewModel.updateState { copy(notificationV2Data = notificationData) }

            }
        viewModel.onLoadingChanged(false)
    }
}
