package ai.raltelio.dearmate.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.chatbot.model.ZzalItem

/**
 * Composable lambda that draws ImageItem for one model at its index. The incoming changed value is
 * ignored; the stored bits, with the lowest bit set, go through updateChangedFlags.
 */
class ContentRedrawWrapper(private val model: ZzalItem, private val index: Int, private val flagBits: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        ImageItem(model, index, composer, updateChangedFlags(flagBits or 1))
    }
}
