/*
 * Reducer that removes the comment at a given index from the profile state.
 */
package ai.raltelio.dearmate.view.profile

import ai.raltelio.dearmate.view.profile.ProfileDetailViewModel.ProfileDetailState

// invoke 함수를 호출하면:
// 해당 포지션에 해당하는 객체를 제거
class RemoveItemState(
    private val position: Int
) : (ProfileDetailState) -> ProfileDetailState {
    override fun invoke(state: ProfileDetailState): ProfileDetailState {
        // Works on a copied list. A position outside the list throws IndexOutOfBoundsException.
        return state.copy(
            comments = state.comments.toMutableList().apply { removeAt(position) }
        )
    }
}
