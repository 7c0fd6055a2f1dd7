package app.adapter

import ai.raltelio.dearmate.view.chat.model.ChatDetailUiModel

/**
 * One shared instance serves every caller that needs a (ReceiveNVerseMessage) -> Unit callback.
 */
internal object ChatItemValidator : (ChatDetailUiModel.ReceiveNVerseMessage) -> Unit {
    override fun invoke(it: ChatDetailUiModel.ReceiveNVerseMessage): Unit { }
}
