/*
 * Sends the typed text to the current channel, choosing the message parameters from the data of
 * the first message in state. That JSON is parsed into ChatResponseModel, and its nextAction and
 * contexts choose plain, menu, history or action-carrying parameters. Failures while building or
 * sending are swallowed, and refreshMessages and startTimer run afterwards either way.
 */
package app.chat3

import ai.raltelio.dearmate.compose.typeNameOf
import ai.raltelio.dearmate.view.chat.ChatDetailViewModel
import android.util.Log
import com.sendbird.android.params.UserMessageCreateParams
import kotlinx.coroutines.CoroutineScope
import app.alert.BaseMessage
import app.chat4.ChatRequestModel
import app.chat4.ChatResponseModel
import app.chat4.ChatContext as Context

class SendMessageCoroutine(
    val viewModel: ChatDetailViewModel,
    val messageText: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Whitespace-only text such as "  " returns here, which also skips the refresh and the
        // timer.
        if (messageText.trim().length == 0) {
            return
        }

        runCatching {
            val params: UserMessageCreateParams

            // 마지막 메시지의 data(JSON)를 응답 모델로 변환
            val baseMessage: BaseMessage? = viewModel.state.value.baseMessage.messages.firstOrNull()
            val channelInfo: ChatResponseModel? = baseMessage?.data?.let { managerInfoJson ->
                viewModel.gson.fromJson(managerInfoJson, ChatResponseModel::class.java)
            }

            // A missing first message, missing data, or no nextAction with no contexts all yield
            // null or empty here, so plain text is sent.
            if (channelInfo?.nextAction == null && channelInfo?.contexts.isNullOrEmpty()) {
                Log.d("++#@", "1번")
                params = viewModel.createPlainMessageParams(messageText.trim())
            } else if (channelInfo?.nextAction == null && channelInfo?.contexts?.firstOrNull() is Context.VerseComposition) {
                Log.d("++#@", "2번")
                // Verse composition checks the first context's phase: "LAST" sends plain text, and
                // otherwise every context goes out as menu params with the untrimmed text.
                if ((channelInfo.contexts.firstOrNull() as Context.VerseComposition).phase == "LAST") {
                    params = viewModel.createPlainMessageParams(messageText.trim())
                } else {
                    val contextList = channelInfo.contexts.map { it as Context.VerseComposition }
                    params = viewModel.createMenuMessageParams(messageText, contextList)
                }
            } else if (channelInfo?.nextAction == null && channelInfo?.contexts?.firstOrNull() is Context.WordChain) {
                Log.d("++#@", "3번")
                // Word chain checks the phase of the last context, not the first.
                if ((channelInfo.contexts.lastOrNull() as Context.WordChain).phase == "LAST") {
                    params = viewModel.createPlainMessageParams(messageText.trim())
                } else {
                    val contextList = channelInfo.contexts.map { it as Context.WordChain }
                    params = viewModel.createHistoryMessageParams(messageText, contextList)
                }
            } else if (channelInfo?.nextAction?.let { it.actionType != typeNameOf(3) } == true) {
                Log.d("++#@", "4번")
                // The preceding condition ensures both values are non-null, so these !! do not
                // throw.
                val nextAction = channelInfo!!.nextAction!!

                val actionType = nextAction.actionType
                // A context of another type throws here; runCatching catches it and nothing is
                // sent.
                val contextList = channelInfo.contexts.map { it as Context.ChatbotGamePlay }
                val actionVersion = nextAction.actionVersion
                params = UserMessageCreateParams(messageText.trim()).apply {
                    val requestModel = ChatRequestModel(
                        contexts = contextList,
                        action = ChatRequestModel.ActionPayload(
                            type = actionType,
                            params = emptyMap(),
                            version = actionVersion
                        )
                    )
                    data = viewModel.gson.toJson(requestModel)
                }
            } else {
                // Reached when the first context has another type, or when actionType equals
                // typeNameOf(3).
                Log.d("++#@", "5번")
                params = viewModel.createPlainMessageParams(messageText.trim())
            }

            viewModel.sendBirdProvider.sendUserMessage(
                viewModel.currentChannel,
                params
            )
        }

        // Runs whether or not sending succeeded.
        viewModel.refreshMessages()
        viewModel.startTimer()
    }
}
