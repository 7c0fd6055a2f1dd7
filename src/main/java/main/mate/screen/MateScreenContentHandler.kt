package main.mate.screen

import ai.raltelio.dearmate.compose.MainMateScreen
import androidx.compose.runtime.Composer

class MateScreenContentHandler(
    private val fragment: MainMateFragment
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip the content when nothing changed and the composer allows skipping
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
            with(fragment.viewModel) {
                // Handlers are built anew on each composition and hold the fragment, so taps need
                // it still attached.
                MainMateScreen(
                    contentsFlowRef,
                    MateEventHandler(fragment),
                    MateItemClickHandler(fragment),
                    MateListOpener(fragment),
                    MateListSelectHandler(fragment),
                    FeedItemClickHandler(fragment),
                    BannerClickHandler(fragment),
                    MateProfileClickHandler(fragment),
                    secondaryFlowRef,
                    composer,
                    0x08000008
                )
            }
        } else {
            // Skipping must still end the group so the composer's group structure stays balanced.
            composer.skipToGroupEnd()
        }
    }
}
