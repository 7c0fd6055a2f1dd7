/*
 * Handles the result of a pinned-channel load: it prints any error, reconnects and reloads on
 * error code 800101, and clears the loading flag. On a forced reload it also clears the pinned
 * state. Non-empty results go to updatePinnedChannels, and the result size decides whether mode
 * becomes 2 and whether channels are refreshed.
 */
package app.chat

import channel.GroupChannel
import errors.ChatException
import handlers.LoadMoreCallback
import ai.raltelio.dearmate.view.main.chat.MainChatViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LoadPinnedChannelsCallback(
    private val viewModel: MainChatViewModel,
    private val forceReload: Boolean,
) : LoadMoreCallback {

    override fun onResult(result: List<GroupChannel>?, e: ChatException?) {
        e?.printStackTrace()
        // The reload is launched without waiting, so the steps below still run for this same
        // callback.
        if (e?.code == 800101) {
            // Reconnect, then load the pinned channels again
            viewModel.viewModelScope.launch(viewModel.errorHandler) {
                LoadPinnedChannelsLaunch(viewModel)()
            }
        }
        viewModel.onLoadingChanged(isLoading = false)
        // The clear runs in its own coroutine, separate from the updatePinnedChannels coroutine
        // launched below.
        if (forceReload) {
            viewModel.viewModelScope.launch {
                ClearPinnedStateLaunch(viewModel)()
            }
        }
        result?.let {
            if (it.isNotEmpty()) {
                viewModel.viewModelScope.launch {
                    updatePinnedChannels(viewModel, it)
                }
            }
            // Both size checks run even for an empty list: 30 results set mode to 2 with no
            // refresh, while 10 results or 0 results set mode to 2 and call
            // refreshChannels(false).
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
            viewModel.loadPinnedChannels()
        }
    }

    /**
     * Empties both mutableHistory and mutableChannels by giving each one a new empty list.
     */
    class ClearPinnedStateLaunch(
        private val viewModel: MainChatViewModel,
    ) {
        suspend operator fun invoke() {
            viewModel.mutableHistory.value = listOf()
            viewModel.mutableChannels.value = listOf()
        }
    }
}
