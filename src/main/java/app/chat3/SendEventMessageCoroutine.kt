package app.chat3

import ai.raltelio.dearmate.compose.typeNameOf
import ai.raltelio.dearmate.view.chat.ChatDetailViewModel
import ai.raltelio.dearmate.view.chat.TrackChatTopicLambda
import com.sendbird.android.params.UserMessageCreateParams
import data.ProfileCache
import kotlinx.coroutines.CoroutineScope

/**
 * 챗봇에게 이벤트 메시지를 보내는 코루틴 본문입니다.
 * 실패는 무시됩니다.
 */
class SendEventMessageCoroutine(
    val eventType: String,        // 이벤트 유형
    val viewModel: ChatDetailViewModel,  // 채팅 상세페이지 ViewModel
    val message: String           // 메시지 내용
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any exception, including a failed send, is caught and dropped. The caller is never told.
        runCatching {
            // eventType이 특정 값과 일치하는지 확인
            val isTrackedEvent = typeNameOf(5) == eventType ||
                typeNameOf(30) == eventType ||
                typeNameOf(31) == eventType

            // 현재 채팅방 정보에서 chatBotId를 가져오기
            val roomDetailInfo = viewModel.state.value.chatRoomDetailInfo
            val chatBotInfo = roomDetailInfo?.chatBotId  // 챗봇 ID 가져오기

            val groupChannel = ProfileCache.groups

            val chatBotID = viewModel.state.value.chatRoomDetailInfo
            val chatBotId = chatBotID?.chatBotId

            // 챗봇 정보 찾기
            val chatBot = ProfileCache.findOriginOf(chatBotId)

            val trackChatTopicLambda = TrackChatTopicLambda(viewModel, eventType)
            // Topic tracking runs only for the three tracked event types. Both the bot ID and its
            // origin must resolve.
            if (isTrackedEvent && chatBotInfo != null && chatBot != null) {
                trackChatTopicLambda(chatBotInfo, chatBot)
            }

            // 사용자 메시지 전송
            val chatBotUseCase = viewModel.sendBirdProvider
            val currentChannel = viewModel.currentChannel
            val userMessage = UserMessageCreateParams(message) // 메시지 내용 설정
            // The event type travels as JSON in the message data. message becomes the visible
            // text.
            val messageRequest = ChatDetailViewModel.MessageRequestFactory.createParams(eventType)
            val customData = viewModel.gson.toJson(messageRequest)

            // userMessage 객체에 data 설정
            userMessage.data = customData

            chatBotUseCase.sendUserMessage(currentChannel, userMessage)
        }
    }
}
