/*
 * Reports a tap on the zzal at idx by passing its chat bot id, with fixed card type and module
 * label, to onCbClick.
 */
package ai.raltelio.dearmate.compose

import analytics.CardType
import analytics.ModuleLabel
import app.chatbot.model.ZzalItem

fun CategoryClickAction2(
    onCbClick: (Int, CardType, ModuleLabel) -> Unit,
    zzals: List<ZzalItem>,
    idx: Int,
) {
    onCbClick(
        zzals[idx].chatBotId,
        CardType.CbZzalRecd,
        ModuleLabel.CbLabel,
    )
}
