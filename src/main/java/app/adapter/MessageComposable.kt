/*
 * Wraps one system-notice message, so invoking the object from composition renders that message
 * through UiModelText.
 */
package app.adapter

import ai.raltelio.dearmate.compose.UiModelText
import app.chat4.ChatMessage as ChatDetailUiModel
import androidx.compose.runtime.Composable

/** The compose body of a system-notice row. */
internal class MessageComposable(
    val model: ChatDetailUiModel.ReceiveSysNotiMessage
) {
    @Composable
    operator fun invoke(
    ) {
            UiModelText(
                uiModel = model,
            )
    }
}
