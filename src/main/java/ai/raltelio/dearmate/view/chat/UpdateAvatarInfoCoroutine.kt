/*
 * Collects the view model state without end and, on each emission, sets the avatar from
 * ProfileCache by avatarId, using 0 when room info or the id is missing.
 */
package ai.raltelio.dearmate.view.chat

import data.ProfileCache
import kotlinx.coroutines.CoroutineScope

class UpdateAvatarInfoCoroutine(
    private val viewModel: ChatDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.collect {
            viewModel.updateState {
                copy(avatar = ProfileCache.findAvatar(it.chatRoomDetailInfo?.avatarId ?: 0))
            }
        }
    }

}
