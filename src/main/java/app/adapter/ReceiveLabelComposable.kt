package app.adapter

import ai.raltelio.dearmate.compose.FeedItemRow
import ai.raltelio.dearmate.view.chat.model.ChatDetailUiModel
import androidx.compose.runtime.Composer

internal class ReceiveLabelComposable(
    val message: ChatDetailUiModel?,
    val host: ChatMessageAdapter
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer0: Composer,
        changed: Int
    ) {
        // Masked value 2 means no parameter changed; the body is skipped only when the composer
        // also allows skipping.
        if (changed and 0xb != 2 || !composer0.skipping) {
            // A message that is not a ReceiveLabelWithLink, or is null, throws ClassCastException
            // here.
            val message = message as ChatDetailUiModel.ReceiveLabelWithLink
            FeedItemRow(
                item = message,
                actionListener = host.actionListener,
                columnIndex = host.index,
                composer = composer0,
                changed = 8
            )
        } else {
            composer0.skipToGroupEnd()
        }
    }
}
