package app.mate.usecase2

import app.repository.ChannelRepository

// Holds the repository only; no operations of its own
class MateRepositoryUseCase(private val repository: ChannelRepository)
