package app.chat

import ai.raltelio.dearmate.R
import chat.ChatUiModel
import app.ui.base.ButtonAlertDialog

class ShowDeleteDialogAction(
    private val fragment: ChatFragment,
) : (ChatUiModel) -> Unit {
    override fun invoke(item: ChatUiModel) {
        // Nothing is shown if the fragment has no context (detached).
        val context = fragment.context ?: return
        ButtonAlertDialog.AlertBuilder(context)
            .title(context.getString(R.string.dm_chat_detail_delete))
            .message(context.getString(R.string.dm_alert_delete))
            .onPositive(
                ConfirmDeleteChatRoomAction(
                    fragment = fragment,
                    item = item,
                )
            )
            .positiveText(context.getString(R.string.dm_yes))
            .onNegative(null)
            .negativeText(context.getString(R.string.dm_no))
            .show()
    }
}
