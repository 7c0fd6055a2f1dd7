/*
 * Contract for submitting a report, plus a SharedFlow that carries each added report as an event.
 */
package app.repository

import app.model.ReportAction
import app.model.ReportType2
import kotlinx.coroutines.flow.SharedFlow

/**
 * Implemented by data.ReportRepositoryImpl.
 */
interface MateRepository {
    val reportFlow: SharedFlow<ReportAction.AddReport>
    suspend fun report(userId: Long, reportType: ReportType2, answerId: Int, guestBookId: Int?)
}
