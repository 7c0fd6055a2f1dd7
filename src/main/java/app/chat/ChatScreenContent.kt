/*
 * Renders the chat list from the view model's channels and wires row clicks, pin, delete and mute
 * gestures to action objects holding the fragment.
 */
package app.chat

import androidx.compose.runtime.Composable

@Composable
fun ChatScreenContent(
    fragment: ChatFragment,
) {
            // These actions are rebuilt on each recomposition, and each one reads
            // fragment.viewModel only when invoked.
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
            )
}
