/*
 * A suspend function object that returns whatever viewModel.renderMessages() yields each time it
 * is invoked.
 */
package app.chat3

import ai.raltelio.dearmate.view.chat.ChatDetailViewModel

/**
 * [ChatDetailViewModel.setDisplay_MessageList]를 실행합니다.
 */
class SetDisplayMessageListContinuation(
    val viewModel: ChatDetailViewModel
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return viewModel.renderMessages()
    }
}
