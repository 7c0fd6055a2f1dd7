/*
 * Passes the activity's mate id, fragment manager and view model to
 * ChatLauncher.openMateSelection.
 */
package ai.raltelio.dearmate.view.mate

import data.ChatLauncher

fun showChatBotDetail(activity: CustomChatBotDetailActivity) {
    ChatLauncher.openMateSelection(
        activity.viewModel.mateId,
        activity,
        activity.supportFragmentManager,
        "",
        viewModel = activity.viewModel,
    )
}
