package app.repository.holder

import app.repository.ChatRepository

class SettingsRepositoryHolder(val repository: ChatRepository) {
    /** Keeps the room's last message time and unsent message. */
    suspend operator fun invoke(url: String, timeStamp: Long?, message: String?) =
        repository.saveChannel(url, timeStamp, message)
}
