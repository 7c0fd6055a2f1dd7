package interactor

import data.ContentRepository
import fs.t0_2
import app.model.ContentAction

class NoticeFlowUseCase(private val repository: ContentRepository) {
    /**
     * Returns the repository's content actions unchanged; each call asks the repository again.
     */
    fun observeNotices(): t0_2<ContentAction> = repository.getContentActions()
}
