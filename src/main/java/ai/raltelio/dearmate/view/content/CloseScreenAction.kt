/*
 * Ends the content detail screen by finishing its activity.
 */
package ai.raltelio.dearmate.view.content

class CloseScreenAction(
    private val activity: ContentDetailActivity,
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
