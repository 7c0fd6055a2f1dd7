/*
 * Handles a tap on an item in the chat's emoji popup. The popup closes first, then the item's key
 * is sent as a message from a coroutine on the view model's io dispatcher. The send is skipped
 * while the state says a chat reply is pending.
 */
package ai.raltelio.dearmate.view.chat

import app.adapter.ItemActionAdapter
import app.chat3.SendMessageCoroutine
import app.chat4.EmojiMenuUiModel
import app.util.CoroutineScopes
import kotlinx.coroutines.launch

/**
 * An emoji chosen in the chat's emoji sheet: the sheet closes and the emoji (its key, which is its
 * item key) is sent as the user's message, unless a reply is still awaited.
 */
class ReportMenuItemListener(
    private val activity: ChatDetailActivity
) : ItemActionAdapter.ItemActionListener {
    override fun onClick(item: EmojiMenuUiModel) {
        activity.emojiPopup.dismiss()
        val viewModel = activity.viewModel
        // The popup has already closed even when the tap is ignored here.
        if (viewModel.state.value.isWaitingChat) return
        CoroutineScopes.viewModelScope(viewModel).launch(viewModel.ioDispatcher) {
            SendMessageCoroutine(viewModel, item.getItemKey().toString()).invoke(this)
        }
    }
}
