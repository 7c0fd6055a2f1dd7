/*
 * Holds the chat bot screen's Compose content, which only shows an empty-state view.
 */
package app.chatbot.ui

import ai.raltelio.dearmate.compose.EmptyStateView
import androidx.compose.runtime.Composable

object ComposeContentHolder {
    val ChatBotContent: @Composable () -> Unit = {
            EmptyStateView()
    }
}
