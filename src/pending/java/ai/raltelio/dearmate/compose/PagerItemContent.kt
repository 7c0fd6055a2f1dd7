/*
 * Renders one pager page as a clickable thumbnail of a ZzalItem. The page number is wrapped onto
 * the item list so the pager can run past its length. Clicks go to ThumbnailClickAction with the
 * wrapped index, not the raw page.
 */
package ai.raltelio.dearmate.compose

import analytics.ClickSource
import analytics.ClickTarget
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chatbot.model.ZzalItem

private class PagerItemContent(
    private val items: List<ZzalItem>,
    private val itemContent: (index: Int, source: ClickSource, target: ClickTarget) -> Unit,
    private val paddingValue: Int,
) {
    /**
     * With 3 items, page 7 maps to 7 % 3 = 1; an empty list makes the modulo throw
     * ArithmeticException.
     */
    @Composable
    operator fun invoke(i: Int) {
        // Wrap the page index so the pager can loop over the items.
        val index = i % items.size
        // A null indication means a press shows no ripple or other visual feedback.
        Box(
            modifier = Modifier.clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = ThumbnailClickAction(itemContent, items, index),
            )
        ) {
            ThumbnailImage(items[index], paddingValue)
        }
    }
}
