/*
 * Passes the repository's reportFlow through unchanged to callers that observe it.
 */
package app.mate.usecase

import app.repository.MateRepository

class MateFlowSource(private val repository: MateRepository) {
    fun observeMates() = repository.reportFlow
}
