/*
 * A mate-detail reducer applied after a follow toggle; it returns the state untouched while no
 * detail is loaded.
 */
package ai.raltelio.dearmate.view.mate

/**
 * After a follow toggle: the mate's detail flips its follow flag and its follower count moves by
 * one ([wasFollowing] is the flag before the toggle).
 */
class FollowStateUpdate(
    private val viewModel: MateDetailViewModel,
    private val wasFollowing: Boolean,
) : (MateDetailViewModel.MateDetailState) -> MateDetailViewModel.MateDetailState {
    override fun invoke(state: MateDetailViewModel.MateDetailState): MateDetailViewModel.MateDetailState {
        val detail = state.detail ?: return state
        // For example, wasFollowing true with 10 followers gives isFollow false and 9 followers;
        // false with 10 gives true and 11.
        return state.copy(
            detail = detail.copy(
                isFollow = !wasFollowing,
                followerCount = detail.followerCount + if (wasFollowing) -1 else 1,
            )
        )
    }
}
