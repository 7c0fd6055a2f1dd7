/*
 * Renders the chat bot at each lazy list index through ChatItem, forwarding both callbacks
 * unchanged.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.chatbot.model.ChatBotUiModel

internal class ListItemContent(private val items: List<ChatBotUiModel>, private val onItemClick: Function1<ChatBotUiModel, Unit>, private val onItemAction: Function1<ChatBotUiModel, Unit>) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // An index outside items throws, so the list must declare at most items.size entries.
        ChatItem(items.get(index), onItemClick, onItemAction)
    }
}
