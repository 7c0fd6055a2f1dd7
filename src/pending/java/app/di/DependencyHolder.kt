package app.di

import app.chat2.ChatService
import app.repository.ChannelRepository
import app.repository.FileRepository

/**
 * Bundles the three constructor-supplied dependencies as read-only properties.
 */
class DependencyHolder(
    val fileRep: FileRepository,
    val puppyRepository: ChannelRepository,
    val sendBirdProvider: ChatService,
)
