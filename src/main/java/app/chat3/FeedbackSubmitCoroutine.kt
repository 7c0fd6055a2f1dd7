/*
 * Submits chat feedback as a suspend routine on the chat view model. It turns loading on, requires
 * a numeric rating, and sends the rating and text through the feedback use case. It logs an
 * analytics event when the mate's profile origin is cached. Then it signals completion on the
 * feedback channel and turns loading off.
 */
package app.chat3

import ai.raltelio.dearmate.compose.MenuCodes
import ai.raltelio.dearmate.view.chat.ChatDetailViewModel
import analytics.AnalyticsEvents
import app.chat4.ChatRequestModel
import app.task.resolveLabel
import com.sendbird.android.params.UserMessageCreateParams
import data.ProfileCache
import app.error.ErrorInfo

class FeedbackSubmitCoroutine(private val viewModel: ChatDetailViewModel) {
    suspend fun run() {
        viewModel.onLoadingChanged(true)

        // A missing or non-numeric rating throws ErrorInfo with code 1. Because of this, nothing
        // after this point runs.
        val rating = viewModel.state.value.feedbackRating?.toIntOrNull() 
            ?: throw ErrorInfo(1, "점수를 선택해주세요.")

        val params = UserMessageCreateParams(viewModel.state.value.feedbackText)
        val metaMap = viewModel.gson.toJson(
            ChatRequestModel(
                action = ChatRequestModel.ActionPayload(
                    type = MenuCodes.code(4),
                    params = mapOf(
                        "feedback_score" to rating,
                        "feedback_text" to viewModel.state.value.feedbackText
                    ),
                    version = 1
                ),
            )
        )
        params.data = metaMap
        
        // Without room details the bot id falls back to 0.
        val chatBotId = viewModel.state.value.chatRoomDetailInfo?.chatBotId ?: 0

        viewModel.feedbackUseCase(
            chatBotId,
            rating,
            viewModel.state.value.feedbackText
        )

        // Analytics
        ProfileCache.findOriginOf(viewModel.state.value.mateInfo?.id)?.let { origin ->
            val contentName = origin.name
            val mateCategory = ProfileCache.findItem(origin.categoryId)?.title ?: ""
            // A missing avatar id is passed as 0 when resolving the user label.
            val humanName = resolveLabel(origin, viewModel.state.value.chatRoomDetailInfo?.avatarId ?: 0)
            val language = origin.language.languageCode
            val subCategory = ProfileCache.findBanner(origin.subCategoryId ?: 0)?.title

            AnalyticsEvents.logChatFeedback(
                mateName = contentName,
                category = mateCategory,
                user = humanName,
                feedbackScore = rating,
                language = language,
                subCategory = subCategory
            )
        }

        // The completion event is emitted before loading is turned off.
        viewModel.feedbackChannel.emit(Unit)
        viewModel.onLoadingChanged(false)
    }
}
