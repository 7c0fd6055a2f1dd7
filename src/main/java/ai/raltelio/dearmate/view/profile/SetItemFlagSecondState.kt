/*
 * Reducer that sets the unlike flag and likeCount of one comment and always clears its like flag.
 */
package ai.raltelio.dearmate.view.profile

import ai.raltelio.dearmate.view.profile.ProfileDetailViewModel.ProfileDetailState

// invoke 함수를 호출하면:
// 해당 포지션의 두 번째 플래그 상태를 변경
class SetItemFlagSecondState(
    private val position: Int,
    private val enabled: Boolean,
    private val value: Int
) : (ProfileDetailState) -> ProfileDetailState {
    override fun invoke(state: ProfileDetailState): ProfileDetailState {
        return state.copy(comments = state.comments.toMutableList().apply {
            // For example, enabled=true and value=3 give isLike=false, isUnlike=true and
            // likeCount=3.
            this[position] = get(position).copy(
                isLike = false, isUnlike = enabled, likeCount = value
            )
        })
    }
}
