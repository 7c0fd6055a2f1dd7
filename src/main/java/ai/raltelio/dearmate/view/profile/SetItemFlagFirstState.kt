/*
 * Reducer that sets the like flag and likeCount of one comment and always clears its unlike flag.
 */
package ai.raltelio.dearmate.view.profile

import ai.raltelio.dearmate.view.profile.ProfileDetailViewModel.ProfileDetailState

// invoke 함수를 호출하면:
// 해당 포지션의 첫 번째 플래그 상태를 변경
class SetItemFlagFirstState(
    private val position: Int,
    private val enabled: Boolean,
    private val value: Int
) : (ProfileDetailState) -> ProfileDetailState {
    override fun invoke(state: ProfileDetailState): ProfileDetailState {
        return state.copy(comments = state.comments.toMutableList().apply {
            // For example, enabled=true and value=5 give isLike=true, isUnlike=false and
            // likeCount=5.
            this[position] = get(position).copy(
                isLike = enabled, isUnlike = false, likeCount = value
            )
        })
    }
}
