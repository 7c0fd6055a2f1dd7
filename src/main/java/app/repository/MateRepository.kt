package app.repository

import app.model.ReportAction
import app.model.ReportType2
import app.model2.AnswerKind
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Implemented by data.ReportRepositoryImpl.
 */
interface MateRepository {
    val reportFlow: SharedFlow<ReportAction.AddReport>

    suspend fun report(userId: Long, reportType: ReportType2, answerId: Int, guestBookId: Int?)
}
