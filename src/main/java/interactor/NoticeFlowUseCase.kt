/*
 * Exposes the repository's SharedFlow of content actions for callers to collect.
 */
package interactor

import data.ContentRepository
import kotlinx.coroutines.flow.SharedFlow
import app.model.ContentAction

class NoticeFlowUseCase(private val repository: ContentRepository) {
    fun observeNotices(): SharedFlow<ContentAction> = repository.getUpdates()
}
