/*
 * Submits an inquiry through the view model, keeping loading on around the call, then marks
 * success in state.
 */
package app.setting.inquire

import ai.raltelio.dearmate.view.setting.inquire.InquireViewModel

//문의 전송
class InquireSubmitter(
    private val viewModel: InquireViewModel
) {
    suspend operator fun invoke() {
        viewModel.onLoadingChanged(true)

        val content = viewModel.state.value.content
        val type = viewModel.state.value.selectedType?.id

        // Null content becomes an empty string, and a missing type id becomes 0.
        viewModel.setInquireUseCase(content.orEmpty(), type ?: 0)
        viewModel.updateState {
            copy(
                isSuccess = true
            )
        }

        viewModel.onLoadingChanged(false)
    }
}
