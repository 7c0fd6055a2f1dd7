/*
 * Marks a notice as read by passing its id to the repository.
 */
package app.mate.usecase2

import app.repository.ChannelRepository

class ReadMateNoticeUseCase(
  private val repository: ChannelRepository
) {

  suspend operator fun invoke(id: Int) {
    repository.readNotice(id)
  }
}
