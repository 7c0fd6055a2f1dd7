package app.notice.coroutine

import ai.raltelio.dearmate.view.setting.profilenotice.ProfileNoticeViewModel

suspend fun ProfileNoticeViewModel.editNotice() {
    onLoadingChanged(true)
    // The cast throws unless state is NoticeRegister at call time.
    val content = (state.value as ProfileNoticeViewModel.NoticeRegister).content
    if (!content.isNullOrEmpty()) {
        updateNoticeUseCase.userRepository.updateNotice(content)
    } else {
        throw IllegalArgumentException("방명록 공지를 입력해주세요.")
    }
    onLoadingChanged(false)
    _notice.emit(Unit)
}
