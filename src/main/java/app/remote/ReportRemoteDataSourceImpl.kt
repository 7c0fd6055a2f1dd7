/*
 * Files a report by mapping the AnswerKind to its matching ReportType and sending the id, type and
 * reason to ReportApi.
 */
package app.remote

import ai.raltelio.dearmate.remote.model.ReportType
import ai.raltelio.dearmate.remote.model.request.ReportRequest
import api.ReportApi
import app.model2.AnswerKind
import net.ellazo.PaymentApi

class ReportRemoteDataSourceImpl(
    private val api: ReportApi
) : PaymentApi {

    override suspend fun createPayment(id: Long, kind: AnswerKind, reason: Int) {
        // This when expression has no else branch, so it must cover every AnswerKind, and a new
        // kind will not compile until it is mapped here.
        val type = when (kind) {
            AnswerKind.COMMENT -> ReportType.COMMENT
            AnswerKind.ANSWER -> ReportType.ANSWER
            AnswerKind.ANSWER_COMMENT -> ReportType.ANSWER_COMMENT
            AnswerKind.GUESTBOOK -> ReportType.GUESTBOOK
        }
        api.createReport(ReportRequest(id, type, reason))
    }
}
