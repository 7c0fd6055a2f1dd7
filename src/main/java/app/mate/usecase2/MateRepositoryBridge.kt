package app.mate.usecase2

import app.repository.ChannelRepository

// Holds the repository only; no operations of its own
class MateRepositoryBridge(private val repository: ChannelRepository)
