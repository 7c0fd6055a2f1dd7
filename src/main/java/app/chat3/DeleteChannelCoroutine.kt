/*
 * Deletes the channel at channelUrl through the view model's repository, then posts a
 * NotFoundError; the error is set only if the deletion does not throw.
 */
package app.chat3

import ai.raltelio.dearmate.view.chat.ChatDetailViewModel
import app.ui.base.BaseViewModel

class DeleteChannelCoroutine(
    val viewModel: ChatDetailViewModel,
    val channelUrl: String,
) {
    suspend fun run() {
        viewModel.deleteChannelInfoUseCase.repository.deleteChannel(channelUrl)
        viewModel.setError(
            BaseViewModel.ErrorEvent.NotFoundError(
                "채널을 찾을 수 없습니다."
            )
        )
    }
}
