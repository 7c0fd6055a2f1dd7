/*
 * Handles a tapped chat menu item. It sends the item's text as a user message with action metadata
 * and then refreshes the messages. Before sending, it logs an analytics event when the mate's
 * profile origin is cached. The whole body runs inside runCatching, so any failure, including a
 * failed send, ends the routine without propagating.
 */
package app.chat3

import ai.raltelio.dearmate.compose.MenuCodes
import ai.raltelio.dearmate.view.chat.ChatDetailViewModel
import analytics.AnalyticsEvents
import app.chat4.MateMenuUiModel
import app.task.resolveLabel
import com.sendbird.android.params.UserMessageCreateParams
import data.ProfileCache

class MenuActionCoroutine(
    private val viewModel: ChatDetailViewModel,
    private val item: MateMenuUiModel
) {
    suspend fun run() {
        runCatching {
            val mateId = viewModel.state.value.chatRoomDetailInfo?.chatBotId
            val origin = ProfileCache.findOriginOf(mateId)
            // Without a cached origin, analytics is skipped, but the message is still sent.
            if (origin != null) {
                val name = origin.name
                val category = ProfileCache.findItem(origin.categoryId)?.title ?: ""
                val target = resolveLabel(origin, viewModel.state.value.chatRoomDetailInfo?.avatarId)
                
                // Known menu codes map to fixed feature labels. Any other code is logged as its
                // raw action type.
                val feature = if (item.actionType == MenuCodes.code(8)) "이름바꾸기"
                else if (item.actionType == MenuCodes.code(22)) "프로필 재설정"
                else if (item.actionType == MenuCodes.code(6)) "게임하기"
                else if (item.actionType == MenuCodes.code(23)) "인스타그램/이벤트 보기"
                else if (item.actionType == MenuCodes.code(17)) "친밀도 확인하기"
                else if (item.actionType == MenuCodes.code(5)) "대화 주제 변경"
                else if (item.actionType == MenuCodes.code(20)) "친밀도 가져오기"
                else if (item.actionType == MenuCodes.code(1)) "간식주기"
                else if (item.actionType == MenuCodes.code(25)) "명대사"
                else if (item.actionType == MenuCodes.code(24)) "추앙"
                else if (item.actionType == MenuCodes.code(30)) "강아지 정보 설정"
                else if (item.actionType == MenuCodes.code(31)) "감정 사진 설정"
                else item.actionType

                // The value is "Y" only when the user has this mate enabled. A null mate id is
                // checked as -1.
                val subscribe = if (viewModel.state.value.user?.isMateEnabled(mateId ?: -1) == true) "Y" else "N"
                val language = origin.language.languageCode
                val subCategory = ProfileCache.findBanner(origin.subCategoryId)?.title

                AnalyticsEvents.logChatMenu(name, category, target, feature, subscribe, language, subCategory)
            }

            // The message metadata is the JSON of request params built from the item's action
            // type.
            viewModel.sendBirdProvider.sendUserMessage(viewModel.currentChannel, UserMessageCreateParams(item.text).apply {
                data = (
                    viewModel.gson.toJson(

                        ChatDetailViewModel.MessageRequestFactory.createParams(item.actionType)
                    )
                )
            })

            // Messages are refreshed only after the send call returns without an exception.
            viewModel.refreshMessages()
        }
    }
}
