package app.chatbot.ui

import ai.raltelio.dearmate.compose.EmptyStateView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposeContentHolder {
    /**
     * One shared lambda instance is kept, so every caller reuses the same composable content.
     */
    var chatBotContent: ComposableLambda = composableLambdaInstance(-2104146372, false) { composer: Composer, changed: Int ->
        // Skip when nothing changed; otherwise draw the empty state.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            EmptyStateView(composer, 0)
        }
    }
}
