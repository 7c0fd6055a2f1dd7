package app.chat

import ai.raltelio.dearmate.view.main.chat.MainChatViewModel
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import channel.y_2
import errors.d_2
import pl.q_2

class LoadAllChannelsCallback(
    private val viewModel: MainChatViewModel,
    private val resultHolder: Ref.ObjectRef<List<y_2>>,
) : q_2 {

    /**
     * Error and result are checked separately, so one call can both retry and apply a result.
     */
    override fun a(result: List<y_2>?, e: d_2?) {
        e?.printStackTrace()
        if (e?.r == 800101) {
            // Reconnect, then load the channels again
            viewModel.viewModelScope.launch(viewModel.errorHandler) {
                LoadAllChannelsLaunch(viewModel)()
            }
        }
        // Loading is cleared even when an error starts a retry, before that retry finishes.
        viewModel.onLoadingChanged(isLoading = false)
        result?.let {
            val pinnedIds = viewModel.history.value.toSet()
            // Drops channels already in history, e.g. history {A} with result [A, B] leaves [B];
            // an empty history copies the list unchanged.
            val channels = if (pinnedIds.isEmpty()) it.toList() else {
                it.filterNot { channel -> channel in pinnedIds }
            }
            resultHolder.element = channels
            viewModel.viewModelScope.launch {
                AddUnpinnedChannelsJob(viewModel, channels)()
            }
            // Under 20 channels (e.g. 19) triggers refreshChannels(false); 20 or more does not.
            if (resultHolder.element.size < 20) {
                viewModel.refreshChannels(false)
            }
        }
    }

    class LoadAllChannelsLaunch(
        private val viewModel: MainChatViewModel,
    ) {
        suspend operator fun invoke() {
            viewModel.sendBirdProvider.connect()
            MainChatViewModel.loadGroupChannels(viewModel)
        }
    }
}
