package ai.raltelio.dearmate.view.main.profile

/**
 * Sets the like flag and like count of the item at [index], clearing its unlike flag.
 */
class UpdateProfileEnabled(
    private val index: Int,
    private val enabled: Boolean,
    private val level: Int
) : (MainProfileViewModel.ProfileState) -> MainProfileViewModel.ProfileState {

    override fun invoke(state: MainProfileViewModel.ProfileState): MainProfileViewModel.ProfileState {
        // Works on a copy so the previous state's list stays unchanged; an index outside the list
        // throws IndexOutOfBoundsException.
        val items = state.comments.toMutableList()
        items[index] = items[index].copy(
            isLike = enabled,
            isUnlike = false,
            likeCount = level
        )
        return state.copy(
            comments = items
        )
    }
}
