package app.adapter

import ai.raltelio.dearmate.compose.FeedItemRow
import androidx.compose.runtime.Composable
import app.chat4.ChatMessage as ChatDetailUiModel

/** The compose body of a row of labelled link buttons, marked for the room's mate. */
@Composable
internal fun ReceiveLabelComposable(
    message: ChatDetailUiModel?,
    host: ChatMessageAdapter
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
