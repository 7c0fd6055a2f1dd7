package app.chat

import ai.raltelio.dearmate.view.main.chat.MainChatViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Removes channels whose URLs are listed from the history list by filtering a copy and publishing
 * that copy as the new value.
 */
class DeletePinnedChannelsJob(
    private val viewModel: MainChatViewModel,
    private val channelUrls: List<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.history
            .value
            .toMutableList()
            .apply {
                removeAll(
                    predicate = PinnedChannelUrlFilter(channelUrls)
                )
                // A new list instance is assigned rather than mutating the current value. An empty
                // URL list republishes the same contents.
                viewModel.mutableHistory.value = this
            }

    }
}
