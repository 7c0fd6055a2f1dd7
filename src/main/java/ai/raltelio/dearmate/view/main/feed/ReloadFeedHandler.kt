/*
 * Applies SetLoadedState to the feed view model's state when invoked.
 */
package ai.raltelio.dearmate.view.main.feed

class ReloadFeedHandler(
    private val fragment: MainFeedFragment
): () -> Unit {
    override fun invoke() {
        fragment.viewModel.updateState(SetLoadedState)
    }
}
