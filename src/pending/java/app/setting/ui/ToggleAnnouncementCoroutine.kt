package app.setting.ui

import ai.raltelio.dearmate.view.setting.push.PushSettingViewModel
import kotlinx.coroutines.flow.updateAndGet

class ToggleAnnouncementCoroutine(val viewModel: PushSettingViewModel) {

    suspend fun run() {
        viewModel.onLoadingChanged(true)

        // Both casts throw unless state is UiState; keyword holds the negated announcement flag.
        val keyword = (viewModel.state.value as PushSettingViewModel.UiState)
            .notificationV2Data
            .announcement
            .let { !it }

        val body = (viewModel.state.value as PushSettingViewModel.UiState)
            .notificationV2Data
            .copy(announcement = keyword)

        // The reply returned by updatePushSetting, not body, replaces notificationV2Data.
        viewModel.pushSettingsUseCase
            .updatePushSetting(body)
            .let { notificationData ->
                try {
                    viewModel.mutableState.updateAndGet { viewState ->
                        (viewState as PushSettingViewModel.UiState)
                            .copy(notificationV2Data = notificationData)
                    }.also { viewState ->
                        viewState.getSavedState()?.let {
                            // Saved under keyState for restoration; nothing is written when
                            // getSavedState returns null.
                            viewModel.savedStateHandle["keyState"] = it
                        }
                    }
                } catch (e: Exception) {
                    // Failures while updating state are only printed, so loading still ends below.
                    e.printStackTrace()
                }

            }
        viewModel.onLoadingChanged(false)
    }
}
