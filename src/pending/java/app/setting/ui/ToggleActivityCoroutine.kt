package app.setting.ui

import ai.raltelio.dearmate.view.setting.push.PushSettingViewModel
import kotlinx.coroutines.flow.updateAndGet

class ToggleActivityCoroutine(val viewModel: PushSettingViewModel) {

    suspend fun run() {
        viewModel.onLoadingChanged(true)

        // Both casts throw ClassCastException unless state is UiState; activity holds the negated
        // current flag.
        val activity = (viewModel.state.value as PushSettingViewModel.UiState)
            .notificationV2Data
            .activity
            .let { !it }

        val body = (viewModel.state.value as PushSettingViewModel.UiState)
            .notificationV2Data
            .copy(activity = activity)

        // The server's reply, not the sent body, becomes the new notificationV2Data.
        viewModel.pushSettingsUseCase
            .updatePushSetting(body)
            .let { notificationData ->
                try {
                    viewModel.mutableState.updateAndGet { viewState ->
                        (viewState as PushSettingViewModel.UiState)
                            .copy(notificationV2Data = notificationData)
                    }.also { viewState ->
                        viewState.getSavedState()?.let {
                            // Saved under keyState so the state survives process recreation;
                            // skipped when getSavedState is null.
                            viewModel.savedStateHandle["keyState"] = it
                        }
                    }
                } catch (e: Exception) {
                    // Errors while applying the reply are only printed, and loading is still
                    // turned off below.
                    e.printStackTrace()
                }

            }
        viewModel.onLoadingChanged(false)
    }
}
