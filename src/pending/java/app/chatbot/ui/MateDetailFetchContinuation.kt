/*
 * Suspends while asking the detail view model to fetch its detail.
 */
package app.chatbot.ui

import ai.raltelio.dearmate.view.mate.MateDetailViewModel

class MateDetailFetchContinuation(
    private val viewModel: MateDetailViewModel
) {
    suspend fun fetch() {
        viewModel.fetchDetail()
    }
}
