/*
 * Handles a tapped quick reply. The reply's action decides what happens: log analytics, emit a
 * menu or avatar event, open an in-app page through noticeChannel, or send the reply to the
 * current channel. Only the send path, or a caught failure, reaches the closing message refresh
 * and timer restart.
 */
package app.chat3

import ai.raltelio.dearmate.R
import ai.raltelio.dearmate.compose.ActionKeys
import ai.raltelio.dearmate.view.chat.ChatDetailViewModel
import analytics.AnalyticsEvents
import app.chat4.ChatRequestModel
import app.chat4.QuickReplyUiModel
import com.sendbird.android.params.UserMessageCreateParams
import data.ProfileCache
import org.json.JSONObject

internal class QuickReplyClickCoroutine(
    private val message: QuickReplyUiModel,
    private val viewModel: ChatDetailViewModel,
) {
    suspend fun run() {
        try {
            // Chooses the later branch: true opens a page through noticeChannel, and false sends
            // the reply as a chat message.
            var sendApi = false
            when (message.action) {
                ActionKeys.IN_APP_OPEN_TERM,
                ActionKeys.IN_APP_OPEN_PRIVACY,
                ActionKeys.IN_APP_OPEN_TERM_EN -> {
                    sendApi = true
                }
                ActionKeys.IN_APP_OPEN_LINK -> {
                    // Only the exact string "true" under url_use counts. A missing key or any
                    // other value leaves the link to be sent as a chat message.
                    sendApi = message.extra["url_use"]?.toString() == "true"
                }
                ActionKeys.LINK_OPEN -> {
                    val expert = ProfileCache.groups
                    val currentRoom = viewModel.state.value.chatRoomDetailInfo
                    // Without room info the id falls back to 0. If no bot is found for it, nothing
                    // is logged, but the reply is still sent below.
                    val botId = currentRoom?.chatBotId ?: 0
                    val bot = ProfileCache.findOriginOf(botId)
                    if (bot != null) {
                        val title = bot.name
                        val categoryTitle = ProfileCache.findItem(bot.categoryId)?.title.orEmpty()
                        val subCategoryId = bot.subCategoryId ?: 0
                        val subCategoryTitle = ProfileCache.findBanner(subCategoryId)?.title.orEmpty()
                        AnalyticsEvents.logChatReply(
                            title = title,
                            botNickname = title,
                            categoryTitle = categoryTitle,
                            subCategoryTitle = subCategoryTitle
                        )
                    }
                }
                ActionKeys.MATCHING_OK -> {
                    val expert = ProfileCache.groups
                    val currentRoom = viewModel.state.value.chatRoomDetailInfo
                    val botId = currentRoom?.chatBotId ?: 0
                    val bot = ProfileCache.findOriginOf(botId)
                    if (bot != null) {
                        val title = bot.name
                        val categoryTitle = ProfileCache.findItem(bot.categoryId)?.title.orEmpty()
                        val subCategoryId = bot.subCategoryId ?: 0
                        // Unlike the link case, a missing subcategory title is passed on as null
                        // rather than as an empty string.
                        val subCategoryTitle = ProfileCache.findBanner(subCategoryId)?.title
                        AnalyticsEvents.logUserChatReply(
                            title = title,
                            categoryTitle = categoryTitle,
                            subCategoryTitle = subCategoryTitle
                        )
                    }
                }
            }

            // There is no return here, so after the menu event the reply is still sent as a chat
            // message.
            if (message.action == ActionKeys.USER_MENU_OPEN && message.extra["type"]?.toString() == "open_guide") {
                // send event to open user guide
                viewModel.menuChannel.emit(Unit)
            }

            if (message.action == ActionKeys.AVATAR_GENDER_VALUE || message.action == ActionKeys.AVATAR_ROLE_VALUE) {
                // hand the avatar selection over to the UI
                viewModel.quickChannel.emit(message)
                // Returning here skips the message send and also the refresh and timer restart at
                // the end.
                return
            }

            if (sendApi) {
                // A missing url key yields the text "null" through the string template.
                val url = "${message.extra["url"]}"
                // Only the two policy actions get a localized title; the English terms and link
                // actions get an empty one.
                val pageTitle = when (message.action) {
                    ActionKeys.IN_APP_OPEN_TERM -> {
                        viewModel.resourceProvider.getString(R.string.ac_policy_menu_service)
                    }
                    ActionKeys.IN_APP_OPEN_PRIVACY -> {
                        viewModel.resourceProvider.getString(R.string.ac_policy_menu_private)
                    }
                    else -> {
                        ""
                    }
                }

                // For example, a privacy action emits {"url": ..., "page_title": <privacy menu
                // string>} as a single string for the UI to open.
                val json = JSONObject()
                json.put("url", url)
                json.put("page_title", pageTitle)
                viewModel.noticeChannel.emit(json.toString())
                return
            } else {
                // The visible text is the reply's return message, while data carries the contexts
                // plus the action, extra and version as Gson JSON.
                val msg = UserMessageCreateParams(message.userReturnMessage)
                msg.data = viewModel.gson.toJson(
                    ChatRequestModel(
                        message.contexts,
                        ChatRequestModel.ActionPayload(
                            message.action,
                            message.extra,
                            message.version
                        ),
                    )
                )
                viewModel.sendBirdProvider.sendUserMessage(viewModel.currentChannel, msg)
            }
        } catch (e: Throwable) {
            // Failures are only printed, so the refresh and timer below still run after them.
            e.printStackTrace()
        }

        viewModel.refreshMessages()
        viewModel.startTimer()
    }
}
