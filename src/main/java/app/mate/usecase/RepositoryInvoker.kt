/*
 * Forwards a report request with its id, type, value and optional value straight to the
 * repository's suspending report call, adding no logic of its own.
 */
package app.mate.usecase

import app.repository.MateRepository
import app.model.ReportType2

class RepositoryInvoker(private val repository: MateRepository) {
    suspend fun requestMateData(
        id: Long,
        type: ReportType2,
        value: Int,
        optionalValue: Int?
    ) {
        repository.report(
            id,
            type,
            value,
            optionalValue,
        )
    }
}
