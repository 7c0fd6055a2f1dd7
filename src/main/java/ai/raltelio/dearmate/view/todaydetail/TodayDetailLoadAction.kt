/*
 * Callback that deletes the answer with the stored id through the activity's view model.
 */
package ai.raltelio.dearmate.view.todaydetail

class TodayDetailLoadAction(
    private val activity: TodayDetailActivity, private val id: Int
) : () -> Unit {
    override fun invoke() {
        with(activity) {
            viewModel.deleteAnswer(id)
        }
    }
}
