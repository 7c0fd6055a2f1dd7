/*
 * Publishes incoming message lists to the view model after dropping every message whose type is
 * EMOTION, then marks the channel read.
 */
package app.chat3

import ai.raltelio.dearmate.view.chat.ChatDetailViewModel
import ai.raltelio.dearmate.view.chat.MessageListStateUpdate
import app.alert.BaseMessage
import errors.ChatException
import handlers.MessagesHandler

class NonEmotionListCallback(val viewModel: ChatDetailViewModel) :
    MessagesHandler {
    override fun onMessagesUpdated(list: List<BaseMessage>?, exception: ChatException?) {
        // Errors print their stack trace and end the call, and a null list is ignored.
        if (exception != null) {
            exception.printStackTrace()
            return
        }
        if (list == null) return
        val list1 = mutableListOf<BaseMessage>()
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val baseMessage = iterator.next()
            // A null messageType does not equal EMOTION, so such messages are kept.
            if ("EMOTION" != baseMessage.messageType) {
                list1.add(baseMessage)
            }
        }
        viewModel.updateState(MessageListStateUpdate(list1))
        viewModel.markChannelRead()
    }
}
