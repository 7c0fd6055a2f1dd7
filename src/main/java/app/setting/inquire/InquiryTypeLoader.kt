/*
 * Loads inquiry types into view model state, turning loading on first.
 */
package app.setting.inquire

import ai.raltelio.dearmate.view.setting.inquire.InquireViewModel

//문의 유형 목록 조회
class InquiryTypeLoader(
    private val viewModel: InquireViewModel
) {
    suspend operator fun invoke() {
        viewModel.onLoadingChanged(true)

        val types = viewModel.getInquiryTypeUseCase()
        // Loading is cleared in the same state update that stores the types, not through
        // onLoadingChanged.
        viewModel.updateState {
            copy(
                isLoading = false,
                types = types
            )
        }
    }
}
