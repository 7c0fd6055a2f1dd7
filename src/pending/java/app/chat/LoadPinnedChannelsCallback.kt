package app.chat

import ai.raltelio.dearmate.view.main.chat.MainChatViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import channel.y_2
import errors.d_2
import pl.q_2

class LoadPinnedChannelsCallback(
    private val viewModel: MainChatViewModel,
    private val forceReload: Boolean,
) : q_2 {

    /**
     * Error and result are handled independently; a retry and a result can both come from one
     * call.
     */
    override fun a(result: List<y_2>?, e: d_2?) {
        e?.printStackTrace()
        if (e?.r == 800101) {
            // Reconnect, then load the pinned channels again
            viewModel.viewModelScope.launch(viewModel.errorHandler) {
                LoadPinnedChannelsLaunch(viewModel)()
            }
        }
        viewModel.onLoadingChanged(isLoading = false)
        if (forceReload) {
            viewModel.viewModelScope.launch {
                ClearPinnedStateLaunch(viewModel)()
            }
        }
        result?.let {
            // An empty result adds nothing but still reaches the size checks, so it sets mode 2
            // and refreshes.
            if (it.isNotEmpty()) {
                viewModel.viewModelScope.launch {
                    AddPinnedChannelsCoroutine(viewModel, it)()
                }
            }
            // Under 50 sets mode 2 and under 20 also refreshes, e.g. 30 sets mode only, 10 does
            // both, 50 does neither.
            if (it.size < 50) {
                viewModel.mode = 2
            }
            if (it.size < 20) {
                viewModel.refreshChannels(false)
            }
        }
    }

    class LoadPinnedChannelsLaunch(
        private val viewModel: MainChatViewModel,
    ) {
        suspend operator fun invoke() {
            viewModel.sendBirdProvider.connect()
            MainChatViewModel.loadPinnedChannels(viewModel)
        }
    }

    class ClearPinnedStateLaunch(
        private val viewModel: MainChatViewModel,
    ) {
        suspend operator fun invoke() {
            viewModel.pinnedChannelCollection.value = listOf()
            viewModel.mutableChannels.value = listOf()
        }
    }
}
