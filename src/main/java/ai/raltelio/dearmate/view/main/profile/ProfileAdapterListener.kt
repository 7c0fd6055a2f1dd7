/*
 * Routes taps on the follower list to the mate selection flow, passing the fragment's activity,
 * child fragment manager and shared view model along with the follower's id and a fixed source
 * label.
 */
package ai.raltelio.dearmate.view.main.profile

import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import data.ChatLauncher
import profile.adapter.ProfileSettingsAdapter
import p2.FollowerUiModel

class ProfileAdapterListener(
    private val fragment: MainProfileFragment,
) : ProfileSettingsAdapter.ProfileSettingsListener {

    override fun onSettingsClick(follower: FollowerUiModel) {
        ChatLauncher.launchMateSelection(
            mateId = follower.id,
            activity = fragment.requireActivity(),
            fm = fragment.childFragmentManager,
            from = "내 프로필",
            viewModel = fragment.viewModel
        )
    }

    /**
     * Performs the same launch as onSettingsClick, but first records an analytics event carrying
     * the follower's name.
     */
    override fun onNotificationClick(follower: FollowerUiModel) {
        AnalyticsEvents.recordEvent(
            event = AnalyticsEvent.MyProfileMateProfile,
            properties = mapOf("mate name" to follower.name)
        )

        ChatLauncher.launchMateSelection(
            mateId = follower.id,
            activity = fragment.requireActivity(),
            fm = fragment.childFragmentManager,
            from = "내 프로필",
            viewModel = fragment.viewModel
        )
    }

}
