/*
 * Renders the main mate tab from the fragment's view model. It passes the content flows and one
 * handler object per user action, each holding the fragment so that it can navigate and reach the
 * view model when invoked.
 */
package main.mate.screen

import ai.raltelio.dearmate.compose.MainMateTabScreen
import androidx.compose.runtime.Composable

@Composable
fun MateScreenContentHandler(
    fragment: MainMateFragment
) {
            // Inside this scope, contentsFlow and secondaryFlow resolve to the view model's
            // properties. The arguments are positional, so their order must match
            // MainMateTabScreen's parameters.
            with(fragment.viewModel) {
                MainMateTabScreen(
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
