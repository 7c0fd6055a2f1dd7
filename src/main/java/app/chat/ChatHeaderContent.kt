/*
 * Composable that renders a chat-list section header by passing label and padding to chatHeader.
 */
package app.chat

import androidx.compose.runtime.Composable

@Composable
fun ChatHeaderContent(
    label: String,
    padding: Boolean,
) {
        ChatItemComposables.chatHeader(
            text = label,
            padding = padding,
        )
}
