/*
 * Builds the next state by replacing its channels with the members list followed by the history
 * list, keeping every other field.
 */
package ai.raltelio.dearmate.view.main.chat

import app.model3.Channels

class ChannelListUpdater(
    private val viewModel: MainChatViewModel
) : Function1<MainChatViewModel.State, MainChatViewModel.State> {
    override fun invoke(previous: MainChatViewModel.State): MainChatViewModel.State =
        previous.copy(channel = Channels(viewModel.members.value + viewModel.history.value.toList()))
}
