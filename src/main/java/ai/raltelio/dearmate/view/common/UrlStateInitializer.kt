/*
 * Fills the web view state from the saved state handle by copying its url and title over the old
 * state.
 */
package ai.raltelio.dearmate.view.common

import androidx.lifecycle.SavedStateHandle

class UrlStateInitializer(
    private val savedStateHandle: SavedStateHandle
) : (WebviewViewModel.State) -> WebviewViewModel.State {
    override fun invoke(oldState: WebviewViewModel.State): WebviewViewModel.State {
        val url = savedStateHandle.get<String>("url")
        val title = savedStateHandle.get<String>("title")

        // A missing title throws here, while a missing url stays null.
        return oldState.copy(url = url, title = title!!)
    }
}
