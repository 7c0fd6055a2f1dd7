/*
 * Flips the announcement notification flag and saves the result. The loading flag is set,
 * isAnnouncement is inverted on a copy of notificationV2Data, the copy goes through
 * pushSettingsUseCase, and its result replaces notificationV2Data before loading is cleared.
 */
package app.setting.ui

import kotlinx.coroutines.CoroutineScope
import ai.raltelio.dearmate.view.setting.push.PushSettingViewModel

class ToggleAnnouncementCoroutine(val viewModel: PushSettingViewModel) : suspend (CoroutineScope) -> Unit {

    /** Launched as the block of the view model's coroutine. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.onLoadingChanged(true)

        val keyword = viewModel.state.value
            .notificationV2Data
            .isAnnouncement
            .let { !it }

        // copy changes only isAnnouncement, so every other notification flag is sent exactly as it
        // stood in state.
        val body = viewModel.state.value
            .notificationV2Data
            .copy(isAnnouncement = keyword)

        viewModel.pushSettingsUseCase
            .invoke(body)
            .let { notificationData ->
                viewModel.updateState { copy(notificationV2Data = notificationData) }

            }
        viewModel.onLoadingChanged(false)
    }
}
