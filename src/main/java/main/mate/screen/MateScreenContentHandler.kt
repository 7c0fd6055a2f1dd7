package main.mate.screen

import ai.raltelio.dearmate.compose.MainMateScreen
import androidx.compose.runtime.Composable

@Composable
fun MateScreenContentHandler(
    fragment: MainMateFragment
) {
            with(fragment.viewModel) {
                // Handlers are built anew on each composition and hold the fragment, so taps need
                // it still attached.
                MainMateScreen(
                    contentsFlow,
                    MateEventHandler(fragment),
                    MateItemClickHandler(fragment),
                    MateListOpener(fragment),
                    MateListSelectHandler(fragment),
                    FeedItemClickHandler(fragment),
                    BannerClickHandler(fragment),
                    MateProfileClickHandler(fragment),
                    secondaryFlow,
                )
            }
}
