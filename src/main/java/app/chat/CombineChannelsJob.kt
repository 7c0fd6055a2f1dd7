/*
 * Suspend block that asks the view model to apply a ChannelListUpdater, imported here as
 * ChannelsCombiner, built over that same view model.
 */
package app.chat

import ai.raltelio.dearmate.view.main.chat.ChannelListUpdater as ChannelsCombiner
import ai.raltelio.dearmate.view.main.chat.MainChatViewModel
import kotlinx.coroutines.CoroutineScope

class CombineChannelsJob(
    private val viewModel: MainChatViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        viewModel.updateState(ChannelsCombiner(viewModel))
    }
}
