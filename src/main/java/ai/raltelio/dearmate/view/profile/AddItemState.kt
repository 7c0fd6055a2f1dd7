/*
 * Reducer that appends one comment to the end of the profile state's comment list.
 */
package ai.raltelio.dearmate.view.profile

import ai.raltelio.dearmate.view.profile.ProfileDetailViewModel.ProfileDetailState
import app.model.Comment

// invoke 함수를 호출하면:
// 지정한 객체를 목록 끝에 추가한다
class AddItemState(private val item: Comment) : (ProfileDetailState) -> ProfileDetailState {
    override fun invoke(state: ProfileDetailState): ProfileDetailState {
        // List plus builds a new list, so the old state's list is left unchanged.
        return state.copy(
            comments = state.comments + listOf(item)
        )
    }
}
