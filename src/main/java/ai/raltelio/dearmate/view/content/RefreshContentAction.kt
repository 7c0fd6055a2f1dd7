/*
 * Reloads the content through the view model's loadContent when invoked.
 */
package ai.raltelio.dearmate.view.content

class RefreshContentAction(
    private val activity: ContentDetailActivity,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.loadContent()
    }
}
