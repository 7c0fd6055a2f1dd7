/*
 * Routes a chosen chatbot either to its detail or profile screen, or into a chat, and logs the
 * selection steps on the way. openChatRoom sends custom bots to their detail screen, using the
 * channel URL held in ProfileCache, and sends every other bot to the profile screen. startChatting
 * looks the bot up in ProfileCache and logs a select-start event. It then either hands off to the
 * avatar bottom sheet, or logs select-complete and chat-room-start in a coroutine tied to the
 * activity and opens the chat screen. With an empty cache, startChatting does nothing.
 */
package data

import ai.raltelio.dearmate.ui.mateselectionbottomsheet.AvatarSelectionBottomSheet
import ai.raltelio.dearmate.view.chat.ChatDetailActivity
import ai.raltelio.dearmate.view.main.NewChatBotProfileActivity
import ai.raltelio.dearmate.view.mate.CustomChatBotDetailActivity
import analytics.AnalyticsEvents
import analytics.CardType
import analytics.ModuleLabel
import android.content.Context
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.model.ChatBot
import app.model.CustomBot
import task.resolveLabel
import validation.isCustomChatBot

class ChatBotCommunication {
    companion object {
        fun openChatRoom(context: Context, item: ChatBot, channelUrl: String = "") {
            if (isCustomChatBot(item, channelUrl)) {
                // A non-CustomBot item is replaced by the cached original for this channel and id,
                // which may itself not be a CustomBot; if the second check then fails, nothing
                // opens.
                val profileItem = when (item) {
                    is CustomBot -> item
                    else -> ProfileCache.findOrigin(channelUrl, item.chatBotId)
                }
                if (profileItem is CustomBot && isCustomChatBot(profileItem, "")) {
                    val mateId = profileItem.chatBotId
                    // first throws NoSuchElementException when no cached custom bot has this id,
                    // and the channel URL comes from the cache, not from the channelUrl argument.
                    val mateChannelUrl = ProfileCache.customBots.first { it.chatBotId == profileItem.chatBotId }.channelUrl
                    val intent = CustomChatBotDetailActivity.createIntent(context)
                    intent.putExtras(
                        bundleOf(
                            "MATE_ID" to mateId,
                            "CHANNEL_URL" to mateChannelUrl,
                        )
                    )
                    context.startActivity(intent)
                }
            } else {
                // Bots that are not custom open the profile screen by id alone; channelUrl plays
                // no part here.
                NewChatBotProfileActivity.launcher.launch(item.chatBotId, context)
            }
        }

        fun startChatting(
            item: Int,
            activity: FragmentActivity,
            parentFragmentManager: FragmentManager,
            eventPosition: String,
            chattingRoomGenerator: Checker,
            ct: CardType = CardType.NoneType,
            lb: ModuleLabel = ModuleLabel.NoneLabel,
            order: Int = -1,
        ) {
            // An id with no cached origin ends the call silently, before any event is logged.
            val chatBot = ProfileCache.findOriginOf(item) ?: return
            val mateName = chatBot.name
            val category = ProfileCache.findItem(chatBot.categoryId)?.title.orEmpty()
            val language = chatBot.language.code
            // A null subCategoryId is looked up as 0, and an unknown banner gives a null title,
            // while a missing category title becomes an empty string.
            val subCategory = ProfileCache.findBanner(chatBot.subCategoryId ?: 0)?.title
            // 여기서 선택 관련 로깅: 선택페이지 시작
            AnalyticsEvents.logCharacterSelectStart(
                mateName, category, eventPosition, language, subCategory,
                ct, lb, order,
            )
            // Avatar-selecting bots stop here, and ct and lb reach the sheet as their label
            // strings; this method logs no complete or chat-start event for them.
            if (chatBot.isSelectAvatar) {
                val avatarSheet = AvatarSelectionBottomSheet.newInstance()
                avatarSheet.arguments = bundleOf(
                    "EXTRA_CHATBOT_ID" to chatBot.chatBotId,
                    "EXTRA_EVENT_POSITION" to eventPosition,
                    "EXTRA_CT" to ct.label,
                    "EXTRA_LB" to lb.label,
                    "EXTRA_ORDER" to order,
                )
                avatarSheet.show(parentFragmentManager, avatarSheet.tag)
            } else {
                // lifecycleScope lets the suspending checker run, and the work is cancelled if the
                // activity is destroyed first.
                activity.lifecycleScope.launch {
                    // 이후 선택 로깅: 선택페이지 완료
                    AnalyticsEvents.logCharacterSelectComplete(
                        eventPosition,
                        resolveLabel(chatBot, 0),
                        chatBot.name,
                        ProfileCache.findItem(chatBot.categoryId)?.title.orEmpty(),
                        chatBot.language.code,
                        ProfileCache.findBanner(chatBot.subCategoryId ?: 0)?.title,
                        ct, lb, order,
                    )
                    try {
                        AnalyticsEvents.logChatRoomStart(
                            eventPosition,
                            resolveLabel(chatBot, 0),
                            chatBot.name,
                            ProfileCache.findItem(chatBot.categoryId)?.title.orEmpty(),
                            chatBot.language.code,
                            ProfileCache.findBanner(chatBot.subCategoryId ?: 0)?.title,
                            ct, lb, order,
                        )
                        // item doubles as the room id for the checker, with side 0, and both
                        // branches open the chat screen with the same arguments, printing rather
                        // than rethrowing a failure to open.
                        if (chattingRoomGenerator.isAllowed(item, 0)) {
                            try { ChatDetailActivity.start(item, activity, 0) } catch (e: Exception) { e.printStackTrace() }
                        } else {
                            activity.lifecycleScope.launch {
                                try {
                                    try {
                                        ChatDetailActivity.start(item, activity, 0)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                } catch (e: Exception) {
                                    Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
