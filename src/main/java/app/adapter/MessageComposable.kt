package app.adapter

import ai.raltelio.dearmate.compose.UiModelText
import androidx.compose.runtime.Composable
import app.chat4.ChatMessage as ChatDetailUiModel

/** The compose body of a system-notice row. */
@Composable
internal fun MessageComposable(
    model: ChatDetailUiModel.ReceiveSysNotiMessage
) {
            UiModelText(
                uiModel = model
            )
}
