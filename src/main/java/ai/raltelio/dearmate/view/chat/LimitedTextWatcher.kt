/*
 * Watches a length-limited message input. Each change refreshes the send button, then either trims
 * the text back under the limit and stores it in view model state, or posts the updated counter
 * text to the UI thread.
 */
package ai.raltelio.dearmate.view.chat

import android.text.Editable
import android.text.TextWatcher
import app.databinding.ChatDetailBinding2
import app.chat3.RunnableTask

class LimitedTextWatcher(
    private val activity: ChatDetailActivity,
    private val limitCount: Int,
    private val counterHolder: ChatDetailBinding2,
    private val viewModelState: ChatDetailViewModel.ChatState
) : TextWatcher {
    override fun beforeTextChanged(
        inputMessageCharSequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun onTextChanged(
        inputMessageCharSequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        inputMessageCharSequence ?: return
        val inputMessage = inputMessageCharSequence.toString()
        val removeAllBlankInput = inputMessage.length
        // The limit counts only non-space characters, while removeAllBlankInput holds the full
        // length, spaces included.
        val inputMessageSize = inputMessage.replace(" ", "").length
        val menus =
            activity.viewModel.state.value.chatRoomDetailInfo?.menus


        activity.updateSendButton(inputMessage.replace(" ", ""))
        // Spaces are not counted; over the limit the text is rebuilt and written back
        if (inputMessageSize - limitCount > 0) {
            // Example: limit 3, "d" typed after "abc" gives "abcd", start 3, before 0, count 1;
            // the parts are "abc", "" and "", so the text returns to "abc" with the cursor at 3.
            val startString = inputMessage.substring(0, start)
            val insertText = inputMessage.substring(
                start, (start + before)
            )
            val endString = inputMessage.substring(
                start + count, removeAllBlankInput
            )
            val updateMessage = startString + insertText + endString
            // setText runs this watcher again with the rebuilt text.
            counterHolder.messageInput.setText(updateMessage)
            counterHolder.messageInput.setSelection(start + before)
            // viewModelState is captured when the watcher is built, so this reads that snapshot,
            // not current state.
            if(!viewModelState.isWaitingChat){
                activity.viewModel.updateState(SetTextStateLambda(updateMessage))
            }

        } else {
            val counterValue = String.format(
                "%d / %d", inputMessageSize, limitCount
            )

            activity.runOnUiThread(
                RunnableTask(
                    0,
                    counterHolder,
                    counterValue
                )
            )
        }

    }

    override fun afterTextChanged(s: Editable?) {
    }

}
