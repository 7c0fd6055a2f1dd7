/*
 * Handles message-list results: an error prints its stack trace and ends the call, and a null list
 * is ignored.
 */
package app.chat3

import ai.raltelio.dearmate.view.chat.ChatDetailViewModel
import app.alert.BaseMessage
import errors.ChatException
import handlers.MessagesHandler

class ChannelListCallback(val viewModel: ChatDetailViewModel) :
    MessagesHandler {
    override fun onMessagesUpdated(
        messages: List<BaseMessage>?,
        exception: ChatException?
    ) {
        if (exception != null) {
            exception.printStackTrace()
            return
        }
        if (messages == null) return
        viewModel.applyFilteredMessages(messages)
        // The channel is marked read only after the filtered messages reach the view model.
        viewModel.markChannelRead()
    }
}
