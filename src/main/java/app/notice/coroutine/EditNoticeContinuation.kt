/*
 * Saves the notice text from the view model's state through the user repository while loading is
 * shown, then emits on _notice; empty or null text throws instead.
 */
package app.notice.coroutine

import ai.raltelio.dearmate.view.setting.profilenotice.ProfileNoticeViewModel

suspend fun ProfileNoticeViewModel.editNotice() {
    onLoadingChanged(true)
    val content = state.value.content
    if (!content.isNullOrEmpty()) {
        updateNoticeUseCase.userRepository.updateNotice(content)
    } else {
        throw IllegalArgumentException("방명록 공지를 입력해주세요.")
    }
    onLoadingChanged(false)
    _notice.emit(Unit)
}
