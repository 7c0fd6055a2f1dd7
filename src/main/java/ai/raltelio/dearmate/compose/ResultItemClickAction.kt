/*
 * Click action that passes the chatbot's id to onClick together with a fixed card type and module
 * label, so every click on this item reports the same pair.
 */
package ai.raltelio.dearmate.compose

import analytics.CardType
import analytics.ModuleLabel
import app.model.ChatBot

class ResultItemClickAction(
    private val onClick: (
        itemId: Int,
        cardType: CardType,
        moduleLabel: ModuleLabel,
    ) -> Unit,
    private val item: ChatBot.BasicChatBot
) : () -> Unit {
    override fun invoke() {
        onClick.invoke(item.chatBotId, CardType.CbPosterOuttextRecd, ModuleLabel.CbLabel)
    }
}
