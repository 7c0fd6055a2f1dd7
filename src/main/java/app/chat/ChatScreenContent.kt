package app.chat

import androidx.compose.runtime.Composer

class ChatScreenContent(
    private val fragment: ChatFragment,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Recomposes unless the changed mask and the composer both allow skipping. In that case
        // the group is skipped.
        if ((changed and 11) != 2 || !composer.skipping) {
            ChatItemComposables.chatListContent(
                itemListState = fragment.viewModel.channels,
                onClick = OpenChatDetailAction(
                    fragment = fragment,
                ),
                onPin = PinChannelAction(
                    fragment = fragment,
                ),
                onDelete = ShowDeleteDialogAction(
                    fragment = fragment,
                ),
                onMute = ToggleNotificationAction(
                    fragment = fragment,
                ),
                composer = composer,
                changed = 8,
            )
        } else {
            // Skipping must still close the group, or the composer's group structure breaks.
            composer.skipToGroupEnd()
        }
    }
}
