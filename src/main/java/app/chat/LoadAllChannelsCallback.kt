/*
 * Handles the result of a group-channel load: it prints any error, reconnects and reloads on error
 * code 800101, clears the loading flag and filters the returned channels against the view model's
 * history. The filtered list goes into the shared resultHolder and is passed to
 * AddUnpinnedChannelsJob. A short page also triggers a refresh.
 */
package app.chat

import ai.raltelio.dearmate.view.main.chat.MainChatViewModel
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref
import channel.GroupChannel
import errors.ChatException
import handlers.LoadMoreCallback
import kotlinx.coroutines.launch

class LoadAllChannelsCallback(
    private val viewModel: MainChatViewModel,
    private val resultHolder: Ref.ObjectRef<List<GroupChannel>>,
) : LoadMoreCallback {

    override fun onResult(result: List<GroupChannel>?, e: ChatException?) {
        e?.printStackTrace()
        // The reconnect is launched but not awaited, so the code below still runs for this same
        // callback; any other error code is only printed.
        if (e?.code == 800101) {
            // Reconnect, then load the channels again
            viewModel.viewModelScope.launch(viewModel.errorHandler) {
                LoadAllChannelsLaunch(viewModel)()
            }
        }
        viewModel.onLoadingChanged(isLoading = false)
        result?.let {
            val pinnedIds = viewModel.history.value.toSet()
            // A channel is dropped if it is equal to any entry of history; an empty history keeps
            // a copy of every channel.
            val channels = if (pinnedIds.isEmpty()) it.toList() else {
                it.filterNot { channel -> channel in pinnedIds }
            }
            resultHolder.element = channels
            viewModel.viewModelScope.launch {
                AddUnpinnedChannelsJob(viewModel, channels)(this)
            }
            // Reads the list just stored, so it counts channels after filtering: 15 left out of 25
            // loaded gives 15 < 20 and triggers refreshChannels(false).
            if (resultHolder.element.size < 20) {
                viewModel.refreshChannels(false)
            }
        }
    }

    /**
     * connect() is suspending and finishes before loadGroupChannels() starts, so the reload always
     * runs after the reconnect call returns.
     */
    class LoadAllChannelsLaunch(
        private val viewModel: MainChatViewModel,
    ) {
        suspend operator fun invoke() {
            viewModel.sendBirdProvider.connect()
            viewModel.loadGroupChannels()
        }
    }
}
