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
        // The when has no else branch, so adding an AnswerKind value will not compile until it is
        // mapped to a ReportType here.
        val type = when (kind) {
            AnswerKind.Question -> ReportType.COMMENT
            AnswerKind.Answer -> ReportType.ANSWER
            AnswerKind.AnswerComment -> ReportType.ANSWER_COMMENT
            AnswerKind.Guestbook -> ReportType.GUESTBOOK
        }
        api.createReport(ReportRequest(id, type, reason))
    }
}
