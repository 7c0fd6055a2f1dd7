/*
 * Handles taps on recommend items. An event banner opens a web view, an external deep link or the
 * integration guide, depending on its actionType. A recommend banner opens mate selection through
 * ChatLauncher with the fragment's activity, child fragment manager and view model. Any other item
 * type does nothing.
 */
package main.mate.screen

import ai.raltelio.dearmate.view.common.WebviewActivity
import ai.raltelio.dearmate.view.integration.IntegrationGuideActivity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.chatbot.model.BannerActionType
import app.chatbot.model.EventBannerUiModel
import app.chatbot.model.RecommendBannerUiModel
import app.chatbot.model.RecommendItem
import data.ChatLauncher

class MateEventHandler(
    private val fragment: MainMateFragment
) : (RecommendItem) -> Unit {

    override fun invoke(item: RecommendItem) {
        if (item is EventBannerUiModel) {
            when (item.actionType) {
                BannerActionType.WEB -> {
                    // The URL is parsed and then turned back into a string before it is passed to
                    // the web view.
                    WebviewActivity.launch(
                        fragment.requireContext(),
                        item.eventName,
                        Uri.parse(item.url).toString()
                    )
                }

                BannerActionType.DEEPLINK -> {
                    try {
                        // If no app can handle the deep link, the exception is caught and the tap
                        // does nothing.
                        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.url)))
                    } catch (e: ActivityNotFoundException) {
                    }
                }

                BannerActionType.IN_APP -> {
                    // Only the first path segment is compared; for example, "main_page/x" yields
                    // "main_page". A null path gives null and matches neither page.
                    val page = item.path?.split("/")?.get(0)
                    if (page == "main_page") {
                        IntegrationGuideActivity.start(fragment.requireContext())
                    }
                    if (page == "kakaotalk_integration") {
                        IntegrationGuideActivity.start(fragment.requireContext())
                    }
                }

                else -> {}
            }
        } else if (item is RecommendBannerUiModel) {
            // This list name differs from the one MateListOpener and MateListSelectHandler pass.
            val r = item.chatBotId

            ChatLauncher.openMateSelection(
                mateId = r,
                fragmentActivity = fragment.requireActivity(),
                childFragmentManager = fragment.childFragmentManager,
                listName = "\uba54\uc774\ud2b8 \ub9ac\uc2a4\ud2b8_\ucd94\ucc9c",
                viewModel = fragment.viewModel
            )
        }
    }
}
