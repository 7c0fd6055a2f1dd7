/*
 * Reducer that sets status to false on the comment at one index and keeps every other field.
 */
package ai.raltelio.dearmate.view.profile

import ai.raltelio.dearmate.view.profile.ProfileDetailViewModel.ProfileDetailState

// invoke 함수를 호출하면:
// 해당 포지션의 플래그 상태를 리셋
class ResetItemFlagsState(private val position: Int) :
    (ProfileDetailState) -> ProfileDetailState {
    override fun invoke(state: ProfileDetailState): ProfileDetailState {
        // Works on a copied list. An index outside the list throws.
        return state.copy(comments = state.comments.toMutableList().apply {
            this[position] = get(position).copy(
                status = false
            )
        })
    }
}
