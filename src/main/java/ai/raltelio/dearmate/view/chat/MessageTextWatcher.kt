/*
 * Input watcher without a limit. On each change it refreshes the send button and copies the text
 * into view model state, unless the state captured at construction was waiting.
 */
package ai.raltelio.dearmate.view.chat

import android.text.Editable
import android.text.TextWatcher

class MessageTextWatcher(
    private val activity: ChatDetailActivity,
    private val viewModelState: ChatDetailViewModel.ChatState
) :
    TextWatcher {
    override fun beforeTextChanged(
        inputMessage: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun onTextChanged(
        inputMessage: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        inputMessage ?: return
        val menus = activity.viewModel.state.value.chatRoomDetailInfo?.menus
        activity.updateSendButton(inputMessage.toString())
        // A later change to isWaitingChat in the view model is not seen here.
        if(!viewModelState.isWaitingChat){
            activity.viewModel.updateState(SetTextStateLambda(inputMessage.toString()))
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
