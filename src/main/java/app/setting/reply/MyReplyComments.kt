package app.setting.reply

import ai.raltelio.dearmate.view.setting.reply.MyReplyViewModel

internal suspend fun MyReplyViewModel.getComments(refresh: Boolean) {
    onLoadingChanged(true)
    // The offset is the count already held, so 20 comments request from 20.
    val offset = if (refresh) 0 else state.value.comments.size
    val loaded = getCommentsUseCase(offset)
    // A refresh replaces the list; otherwise the loaded page is put after the current comments.
    updateState {
        copy(comments = if (refresh) loaded else comments + loaded)
    }
    onLoadingChanged(false)
}
