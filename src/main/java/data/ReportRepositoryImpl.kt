/*
 * Sends a report through PaymentApi.createPayment and then broadcasts it as an AddReport event on
 * reportFlow. The event carries the original ReportType2 and the guestbook id.
 */
package data

import app.model.ReportAction
import app.model.ReportType2
import app.model2.AnswerKind
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import net.ellazo.PaymentApi
import app.repository.MateRepository

class ReportRepositoryImpl(
    private val remoteSource: PaymentApi
): MateRepository {
    /**
     * With default settings there is no replay and no buffer. So emit suspends until every current
     * collector has taken the event, and an event sent with no collectors is lost.
     */
    private val reportEvents = MutableSharedFlow<ReportAction.AddReport>()

    override val reportFlow: SharedFlow<ReportAction.AddReport> = reportEvents.asSharedFlow()
    override suspend fun report(userId: Long, reportType: ReportType2, answerId: Int, guestBookId: Int?) {
        val internalType = when (reportType) {
            ReportType2.COMMENT -> AnswerKind.COMMENT
            ReportType2.ANSWER -> AnswerKind.ANSWER
            ReportType2.ANSWER_COMMENT -> AnswerKind.ANSWER_COMMENT
            ReportType2.GUESTBOOK -> AnswerKind.GUESTBOOK
        }
        // The remote call runs first. If it throws, no event is emitted. guestBookId is not sent
        // to the remote source.
        remoteSource.createPayment(userId, internalType, answerId)
        reportEvents.emit(ReportAction.AddReport(answerId, reportType, guestBookId))

    }

}
