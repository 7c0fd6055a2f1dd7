package app.repository

import app.model2.NoticeData

/**
 * Implemented by data.NoticeRepositoryImpl.
 */
interface NoticeRepository {
    /** 20 notices from the given position on. */
    suspend fun get(start: Int): List<NoticeData>
}
