package chat.interactor

import app.alert.c_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import channel.y_2

/**
 * The report write and the provider call share no result, so either may finish first.
 */
suspend fun CoroutineScope.setChatReport(
    deps: ReportUseCaseDependencies,
    reportKey : String,
    reportDetail: String?,
    message : c_2,
    channel: y_2,
) {
    // Both calls run concurrently; wait for both to finish.
    joinAll(
        launch {
            deps.repository.reportMessage(reportKey, reportDetail, message.m())
        },
        launch {
            deps.sendBirdProvider.joinChannel(channel, message, reportDetail)
        }
    )
}
