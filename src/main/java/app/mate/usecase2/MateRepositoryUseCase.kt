package app.mate.usecase2

import app.repository.ChannelRepository
import java.io.Serializable

/** A mate's answers to the days' questions (the questions it answered, its answer first). */
class MateRepositoryUseCase(private val repository: ChannelRepository) {
    suspend fun getMateAnswers(mateId: Int): Serializable = repository.getMateHistory(mateId)
}
