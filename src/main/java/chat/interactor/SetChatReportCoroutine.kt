package chat.interactor

import app.alert.BaseMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import channel.GroupChannel

/**
 * The report write and the provider call share no result, so either may finish first.
 */
suspend fun CoroutineScope.setChatReport(
    deps: ReportUseCaseDependencies,
    reportKey : String,
    reportDetail: String?,
    message : BaseMessage,
    channel: GroupChannel,
) {
    // Both calls run concurrently; wait for both to finish.
    joinAll(
        launch {
            deps.repository.updateNickname(reportKey, reportDetail.orEmpty(), message.message)
        },
        launch {
            deps.sendBirdProvider.joinChannel(channel, message, reportDetail.orEmpty())
        }
    )
}

/**
 * The report of one message by the chat screen: to the backend (the reported bot's chat id, the
 * reason, the message's text) and to the chat service.
 */
class SetChatReportCoroutine(
    private val deps: ReportUseCaseDependencies,
    private val reportKey: String,
    private val reportDetail: String?,
    private val message: BaseMessage,
    private val channel: GroupChannel,
) {
    suspend fun run() = kotlinx.coroutines.coroutineScope {
        setChatReport(deps, reportKey, reportDetail, message, channel)
    }
}
