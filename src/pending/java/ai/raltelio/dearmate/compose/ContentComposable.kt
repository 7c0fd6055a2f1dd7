/*
 * Composable lambda that renders EventBannerItem on the given composer, using the rank, banner,
 * index and click handler it holds.
 */
package ai.raltelio.dearmate.compose

import app.chatbot.model.EventBannerUiModel
import app.chatbot.model.RecommendItem

class ContentComposable(
    private val rank: Int,
    private val bannerItem: EventBannerUiModel?,
    private val index: Int,
    private val onClick: (RecommendItem) -> Unit,
    private val changed: Int,
) : (c7.i_2, Int) -> Unit {
    override fun invoke(composer: c7.i_2, changedInt: Int) {
        // The flags passed on come from the stored changed value with its lowest bit set, through
        // b.a_2.l0, not from this call's changedInt.
        EventBannerItem(rank, bannerItem, index, onClick, composer, b.a_2.l0(changed or 1))
    }
}
