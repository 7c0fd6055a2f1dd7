package app.chat3

import ai.raltelio.dearmate.view.chat.ChatDetailViewModel
import android.net.Uri
import channel.GroupChannel
import com.sendbird.android.params.FileMessageCreateParams
import kotlinx.coroutines.CoroutineScope
import app.channel.MessageCollection
import app.chat2.ChatService

class SendFileCoroutine(
    val viewModel: ChatDetailViewModel,
    val fileUri: Uri,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Feedback is shown before the file info is read. It is hidden after sendFileMessage
        // returns or when reading or sending fails.
        viewModel.setFeedbackVisible(true)
        try {
        val fileUseCase = viewModel.fileUseCase
        val result = fileUseCase(fileUri)
        val fileInfo = result.first
        val fileUrl = result.second

        val params = FileMessageCreateParams()


// FileMessageCreateParams 설정
        params.fileUrl = fileUrl // 파일 URL 설정
        params.fileSize = fileInfo.size // 파일 크기 설정
        params.fileName = fileInfo.name // 파일 이름 설정
        params.mimeType = fileInfo.mime // MIME 유형 설정

// 메시지 전송 작업
        val chatBot: ChatService = viewModel.sendBirdProvider
        val currentChannel: GroupChannel = viewModel.currentChannel

        chatBot.sendFileMessage(currentChannel, params)
        } finally {
// 입력 필드 피드백 비활성화
        viewModel.setFeedbackVisible(false)
        }

// 더 불러올 메시지가 있으면 최신 메시지까지 로드
        val messageCollection: MessageCollection = viewModel.messageCollection

        // Loading from Long.MAX_VALUE reaches the newest messages when later pages are still
        // unloaded.
        if (messageCollection.hasNext) {
            viewModel.loadMessages(Long.MAX_VALUE)
        }
    }
}
