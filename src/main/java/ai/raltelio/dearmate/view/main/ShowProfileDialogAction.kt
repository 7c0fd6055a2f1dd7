/*
 * Passes the mate id, the activity, its fragment manager, a fixed label string and the view model
 * to ChatLauncher.openMateSelection.
 */
package ai.raltelio.dearmate.view.main

import data.ChatLauncher

class ShowProfileDialogAction(
    private val activity: NewChatBotProfileActivity
) : Function0<Unit> {
    
    override fun invoke() {
        ChatLauncher.openMateSelection(
            activity.viewModel.feedId,
            activity,
            activity.supportFragmentManager,
            "챗봇 프로필",
            activity.viewModel
        )
    }
}
