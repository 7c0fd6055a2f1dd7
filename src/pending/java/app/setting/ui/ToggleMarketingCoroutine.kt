package app.setting.ui

import ai.raltelio.dearmate.view.setting.push.PushSettingViewModel
import kotlinx.coroutines.flow.updateAndGet

class ToggleMarketingCoroutine(val viewModel: PushSettingViewModel) {

    suspend fun run() {
        val marketingEnable = (viewModel.state.value as PushSettingViewModel.UiState).notificationV2Data.marketing

        // Only marketing is flipped; every other flag is sent as currently held.
        val body = (viewModel.state.value as PushSettingViewModel.UiState).notificationV2Data.copy(marketing = !marketingEnable)

        // The returned data, not body, becomes the new notificationV2Data.
        viewModel.pushSettingsUseCase
            .updatePushSetting(body)
            .let { notificationData ->
                try {
                    viewModel.mutableState.updateAndGet { viewState ->
                        (viewState as PushSettingViewModel.UiState).copy(notificationV2Data = notificationData)
                    }.also { viewState ->
                        viewState.getSavedState()?.let {
                            // Same keyState key as the other toggles, so each save overwrites the
                            // previous one.
                            viewModel.savedStateHandle.set("keyState", it)
                        }
                    }
                } catch (e: Exception) {
                    // Errors applying the reply are only printed; the method still reaches the
                    // last line.
                    e.printStackTrace()
                }

            }
        viewModel.onLoadingChanged(false)
    }
}
