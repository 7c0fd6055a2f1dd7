package app.chat

import androidx.compose.runtime.Composer

class ChatHeaderContent(
    private val label: String,
    private val padding: Boolean,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ChatItemComposables.chatHeader(
            text = label,
            padding = padding,
            composer = composer,
            changed = this.changed or 1
        )
    }
}
