package app.setting.ui

import ai.raltelio.dearmate.view.setting.push.PushSettingViewModel
import kotlinx.coroutines.flow.updateAndGet

class ToggleDmCoroutine(val viewModel: PushSettingViewModel) {

    suspend fun run() {
        viewModel.onLoadingChanged(true)

        // Both casts need UiState or throw; dm is the negated current dm flag.
        val dm = (viewModel.state.value as PushSettingViewModel.UiState)
            .notificationV2Data
            .dm
            .let { !it }

        val body = (viewModel.state.value as PushSettingViewModel.UiState)
            .notificationV2Data
            .copy(dm = dm)

        // The reply from updatePushSetting replaces notificationV2Data, overriding what was sent.
        viewModel.pushSettingsUseCase
            .updatePushSetting(body)
            .let { notificationData ->
                try {
                    viewModel.mutableState.updateAndGet { viewState ->
                        (viewState as PushSettingViewModel.UiState)
                            .copy(notificationV2Data = notificationData)
                    }.also { viewState ->
                        viewState.getSavedState()?.let {
                            // Written under keyState, the same key every toggle uses; skipped on
                            // null.
                            viewModel.savedStateHandle["keyState"] = it
                        }
                    }
                } catch (e: Exception) {
                    // Exceptions here are only printed; execution continues to end loading.
                    e.printStackTrace()
                }

            }
        viewModel.onLoadingChanged(false)
    }
}
