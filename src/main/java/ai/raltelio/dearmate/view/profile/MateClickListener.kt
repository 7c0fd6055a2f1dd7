/*
 * Handles row actions from the profile list adapter on the profile detail screen. Dismiss logs an
 * analytics event and opens a chat with the cached user for the row. Select opens mate selection
 * for the row's id through the activity's view model.
 */
package ai.raltelio.dearmate.view.profile

import profile.ProfileListAdapter
import analytics.AnalyticsEvents
import data.ChatLauncher
import data.ProfileCache
import ui.model.FollowerUiModel

class MateClickListener(val activity: ProfileDetailActivity) : ProfileListAdapter.ProfileActionListener {
  override fun onDismiss(item: FollowerUiModel) {
    AnalyticsEvents.logOtherProfileMateProfile(item.name)
    // Returns early, opening no chat, when the cache lookup yields null for this id.
    val user = ProfileCache.findOrigin(null, item.id) ?: return
    ChatLauncher.openChatRoom(activity, user)
  }

  override fun onSelect(item: FollowerUiModel) {
     ChatLauncher.openMateSelection(item.id,activity,activity.supportFragmentManager, "타 프로필", activity.viewModel)
  }

}
