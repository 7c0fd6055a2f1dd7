/*
 * A reducer on ProfileState. Invoking it returns a copy whose comments list is exactly one longer
 * than before.
 */
package ai.raltelio.dearmate.view.main.profile

import app.model.Comment

/**
 * Appends [item] to the end of the list.
 */
class ReplaceProfileItem(
    private val item: Comment
) : (MainProfileViewModel.ProfileState) -> MainProfileViewModel.ProfileState {

    override fun invoke(state: MainProfileViewModel.ProfileState): MainProfileViewModel.ProfileState {
        // Builds a new list. Nothing checks for duplicates, so applying it twice adds item twice.
        return state.copy(
            comments = state.comments + listOf(item)
        )
    }
}
