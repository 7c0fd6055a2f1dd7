/*
 * Collects quick-action items from the view model while the activity is at least started and
 * reacts to two action kinds. One kind logs an analytics event for the chat bot's origin profile
 * and opens an edit bottom sheet filled from the item's extra map. The other opens a settings
 * fragment for the current mate. Collection is cancelled on stop and restarted on the next start,
 * and launch suspends until the lifecycle is destroyed.
 */
package app.chat3

import ai.raltelio.dearmate.compose.MessageActions
import ai.raltelio.dearmate.view.chat.ChatDetailActivity
import ai.raltelio.dearmate.view.mate.RainbowPuppySettingFragment
import analytics.AnalyticsEvents
import app.listeners.EditBottomSheetFragment
import app.task.resolveLabel
import app.util.AppUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import data.ProfileCache

class MessageButtonActionLauncher(val activity: ChatDetailActivity) {

    suspend fun launch() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.getViewModel().quickFlow.collect { item ->
                if (item.action == MessageActions.of(26)) {
                    val chatBotId =
                        activity.getViewModel().state.value.chatRoomDetailInfo?.chatBotId ?: 0
                    val findOriginOf = ProfileCache.findOriginOf(chatBotId)
                    if (findOriginOf != null) {
                        AnalyticsEvents.logMateEvent(
                            "",
                            ProfileCache.findItem(findOriginOf.categoryId)?.title ?: "",
                            findOriginOf.name,
                            resolveLabel(
                                findOriginOf,
                                activity.getViewModel().state.value.chatRoomDetailInfo?.avatarId ?: 0
                            ),
                            ProfileCache.findBanner(findOriginOf.subCategoryId ?: 0)?.title
                        )
                    }
                    // Each value is used only if it is a String, so a missing key or a value of
                    // another type becomes an empty string.
                    val map = item.extra
                    val name = activity.getViewModel().state.value.chatBot?.name ?: ""
                    val htmlFormatExtensions = map["user_input"] as? String ?: ""
                    val str = map["greeting_msg"] as? String ?: ""
                    val str2 = map["bot_output"] as? String ?: ""
                    val str3 = map["signature"] as? String ?: ""
                    val str4 = map["background"] as? String ?: ""
                    val chatRoomDetailInfo = activity.getViewModel().state.value.chatRoomDetailInfo
                    val dialog = EditBottomSheetFragment(
                        name,
                        htmlFormatExtensions,
                        str,
                        str2,
                        str3,
                        str4,
                        chatRoomDetailInfo?.chatBotId,
                        chatRoomDetailInfo?.avatarId
                    )
                    // The sheet is stored on the activity before show, so the tag read back here
                    // is this dialog's own.
                    activity.editBottomSheet = dialog
                    dialog.show(activity.supportFragmentManager, activity.editBottomSheet?.tag)
                } else if (item.action == MessageActions.of(27)) {
                    // The state's chat bot id falls back to -1, and the current channel's URL is
                    // passed in the imageUrl position.
                    val mateId = activity.getViewModel().state.value.chatBot?.chatBotId ?: -1
                    val imageUrl = activity.getViewModel().currentChannel.url
                    AppUtils.showFragment(
                        RainbowPuppySettingFragment.newInstance(
                            "",
                            mateId,
                            imageUrl,
                            "",
                            MateSettingResultHandler(activity)
                        ),
                        activity.supportFragmentManager,
                        RainbowPuppySettingFragment.tag
                    )
                }
            }
        }
    }
}
