/*
 * Passes the like value straight to setAnswerLikeUseCase, with no loading state or follow-up
 * event.
 */
package app.todaydetail.tasks

import ai.raltelio.dearmate.view.todaydetail.TodayDetailViewModel

internal class SetUpdateLikeLaunch(
    private val viewModel: TodayDetailViewModel,
    private val likeValue: Int,
) {
    suspend operator fun invoke() {
        viewModel.setAnswerLikeUseCase(likeValue)
    }
}
