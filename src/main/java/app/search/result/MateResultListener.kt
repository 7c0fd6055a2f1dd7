/*
 * Handles taps in the mate search results list. A profile tap sends the search profile event to
 * Amplitude and opens a chat room with the cached mate. A chat tap starts mate selection through
 * the fragment's view model.
 */
package app.search.result

import analytics.AnalyticsEvent
import analytics.NonAmplitudeEvent
import com.amplitude.core.events.BaseEvent
import core.amplitude
import data.ChatLauncher
import data.ProfileCache as MateProfile
import ui.pager.ActionAdapter
import app.result.model.ResultMateUiModel

internal class MateResultListener(
    private val fragment: SearchResultMateFragment
) : ActionAdapter.ItemListener {

    override fun onProfileClick(item: ResultMateUiModel) {
        val properties = mapOf<String, Any?>("mate id" to item.id, "search type" to "mate")
        val event: AnalyticsEvent = AnalyticsEvent.SearchMateProfile
        // Events marked as NonAmplitudeEvent are not sent to Amplitude
        if (event !is NonAmplitudeEvent) {
            amplitude?.track(BaseEvent().apply {
                eventType = "search_mate profile"
                eventProperties = properties.toMutableMap()
            })
        }
        val context = fragment.requireContext()
        // Nothing opens when no cached profile matches the item id.
        MateProfile.findOrigin(null, item.id)?.let { mateOrigin ->
            ChatLauncher.openChatRoom(context, mateOrigin)
        }
    }

    override fun onChatClick(item: ResultMateUiModel) {
        ChatLauncher.openMateSelection(item.id, fragment.requireActivity(), fragment.childFragmentManager, "검색_메이트", fragment.viewModel)
    }
}
