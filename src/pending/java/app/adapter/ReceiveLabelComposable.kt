package app.adapter

import ai.raltelio.dearmate.compose.FeedItemRow
import app.chat4.ChatMessage as ChatDetailUiModel
import androidx.compose.runtime.Composable

/** The compose body of a row of labelled link buttons, marked for the room's mate. */
internal class ReceiveLabelComposable(
    val message: ChatDetailUiModel?,
    val host: ChatMessageAdapter
) {
    @Composable
    operator fun invoke(
    ) {
            // A message that is not a ReceiveLabelWithLink, or is null, throws ClassCastException
            // here.
            val message = message as ChatDetailUiModel.ReceiveLabelWithLinkMessage
            FeedItemRow(
                item = message,
                listener = host.actionListener,
                selectedMateId = host.index
            )
    }
}
