/*
 * Composable lambda that renders ChatBotItem with the captured chatbot, item info, flags and
 * callbacks. The incoming changed argument is ignored; the stored flags, with the lowest bit set,
 * are passed through updateChangedFlags instead.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.model.ChatBot.BasicChatBot
import info.ItemInfo

class ActionButtonContent(private val config: BasicChatBot, private val info: ItemInfo, private val enabled: Boolean, private val checked: Boolean, private val onClick: () -> Unit, private val onCheckedChange: (Boolean) -> Unit, private val changedFlags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        ChatBotItem(config, info, enabled, checked, onClick, onCheckedChange, composer, updateChangedFlags(changedFlags or 1))
    }
}
