/*
 * A function object over N-verse receive messages whose invoke does nothing.
 */
package app.adapter

import app.chat4.ChatMessage as ChatDetailUiModel

internal object ChatItemValidator : (ChatDetailUiModel.ReceiveNVerseMessage) -> Unit {
    override fun invoke(it: ChatDetailUiModel.ReceiveNVerseMessage): Unit { }
}
