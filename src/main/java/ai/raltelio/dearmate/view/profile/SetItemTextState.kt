package ai.raltelio.dearmate.view.profile

import ai.raltelio.dearmate.view.profile.ProfileDetailViewModel.ProfileDetailState

// invoke 함수를 호출하면:
// 해당 포지션에 해당하는 객체의 텍스트 내용을 업데이트
class SetItemTextState(
    private val position: Int, private val text: String
) : (ProfileDetailState) -> ProfileDetailState {
    /**
     * Replaces only the text, on a copied list. An out-of-range position throws.
     */
    override fun invoke(state: ProfileDetailState): ProfileDetailState {
        return state.copy(comments = state.comments.toMutableList().apply {
            this[position] = get(position).copy(comment = text)
        })
    }
}
