package app.repository.holder

import app.repository.ChatRepository

/**
 * A separate holder type lets this Repository be requested by type without mixing it up with the
 * other holders.
 */
class ChatRepositoryHolder(val repository: ChatRepository) {
    /** Forgets what was kept for the room. */
    suspend operator fun invoke(url: String) = repository.deleteChannel(url)
}
