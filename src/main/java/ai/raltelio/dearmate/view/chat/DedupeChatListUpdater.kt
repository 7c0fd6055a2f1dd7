/*
 * State reducer that merges incoming messages into the chat state, drops repeated message ids and
 * re-sorts by message time before storing a new Messages list.
 */
package ai.raltelio.dearmate.view.chat

import app.alert.BaseMessage
import app.chat3.MessageTimeComparator
import app.model3.Messages

class DedupeChatListUpdater(
    private val chatItems: List<BaseMessage>
) : (ChatDetailViewModel.ChatState) -> ChatDetailViewModel.ChatState {
    override fun invoke(chatState: ChatDetailViewModel.ChatState): ChatDetailViewModel.ChatState {
        // New items first, so they win over existing messages with the same id
        val allItems = chatItems + chatState.baseMessage.messages
        val distinctItems = allItems.distinctBy { it.messageId }
        // Sorting runs after deduplication, so each surviving copy is placed by its own time.
        val sortedItems = distinctItems.sortedWith(MessageTimeComparator<BaseMessage>())
        return chatState.copy(baseMessage = Messages(sortedItems))
    }
}
