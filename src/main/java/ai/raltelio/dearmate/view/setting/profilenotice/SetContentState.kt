/*
 * Applied as the notice is typed: it keeps the text and marks it valid when it is non-empty, so
 * spaces alone still pass.
 */
package ai.raltelio.dearmate.view.setting.profilenotice

import ai.raltelio.dearmate.view.setting.profilenotice.ProfileNoticeViewModel.ProfileNoticeState

/**
 * The typed notice; an empty one can't be saved.
 */
class SetContentState(private val content: String) : (ProfileNoticeState) -> ProfileNoticeState {
    override fun invoke(state: ProfileNoticeState) = state.copy(content = content, isValid = content.isNotEmpty())
}
