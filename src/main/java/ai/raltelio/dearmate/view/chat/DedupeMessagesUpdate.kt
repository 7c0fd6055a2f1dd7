/*
 * Reducer that appends new messages to the pending list and drops repeats by their dedupeKey.
 */
package ai.raltelio.dearmate.view.chat

import app.model3.Messages
import app.alert.BaseMessage as BaseMessage2

class DedupeMessagesUpdate(
    private val newItems: List<BaseMessage2>
) : (ChatDetailViewModel.ChatState) -> ChatDetailViewModel.ChatState {
    override fun invoke(state: ChatDetailViewModel.ChatState): ChatDetailViewModel.ChatState {
        val items = state.pendingMessage.messages + newItems
        val ids = HashSet<Any>()
        val data = ArrayList<BaseMessage2>()
        // The first message with a key wins, so existing pending messages keep their place and
        // later duplicates are discarded.
        for (v in items) if (ids.add(v.dedupeKey())) data.add(v)

        return state.copy(pendingMessage = Messages(data))
    }
}
