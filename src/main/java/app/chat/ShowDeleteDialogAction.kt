/*
 * Shows a confirmation dialog before a chat room is left. The positive button runs
 * ConfirmDeleteChatRoomAction for the same item, and the negative button gets no action. Titles
 * and labels come from string resources.
 */
package app.chat

import ai.raltelio.dearmate.R
import chat.ChatUiModel
import app.ui.base.ButtonAlertDialog

class ShowDeleteDialogAction(
    private val fragment: ChatFragment,
) : (ChatUiModel) -> Unit {
    override fun invoke(item: ChatUiModel) {
        // A detached fragment has no context, so the tap is ignored and no dialog is shown.
        val context = fragment.context ?: return
        ButtonAlertDialog.AlertBuilder(context)
            .title(context.getString(R.string.label_chat_list_out_chatroom_title))
            .message(context.getString(R.string.desc_chat_list_out_chatroom))
            .onPositive(
                ConfirmDeleteChatRoomAction(
                    fragment = fragment,
                    item = item,
                )
            )
            .positiveText(context.getString(R.string.lable_chat_list_out_chatroom_positive_btn))
            .onNegative(null)
            .negativeText(context.getString(R.string.lable_chat_list_out_chatroom_nagative_btn))
            .show()
    }
}
