package app.adapter

import ai.raltelio.dearmate.compose.UiModelText
import ai.raltelio.dearmate.view.chat.model.ChatDetailUiModel
import androidx.compose.runtime.Composer

internal class MessageComposable(
    val model: ChatDetailUiModel.ReceiveSysNotiMessage
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer0: Composer,
        changed: Int
    ) {
        // Masked value 2 means no parameter changed; the body is skipped only when the composer
        // also allows skipping.
        if (changed and 0xb != 2 || !composer0.skipping) {
            UiModelText(
                uiModel = model,
                composer = composer0,
                changed = 8
            )
        } else {
            composer0.skipToGroupEnd()
        }
    }
}
