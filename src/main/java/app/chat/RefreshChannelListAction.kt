/*
 * Refreshes the channel list and then selects the stored index and url again, using orEmpty() when
 * no url is stored.
 */
package app.chat

import ai.raltelio.dearmate.view.main.chat.MainChatViewModel

class RefreshChannelListAction(private val viewModel: MainChatViewModel) {

    suspend operator fun invoke() {
        viewModel.refreshChannelList()
        viewModel.selectChannel(
            viewModel.selectedIndex,
            viewModel.selectedChannelUrl.orEmpty()
        )
    }
}
