package app.profiledetail

import ai.raltelio.dearmate.view.profile.ProfileDetailViewModel
import app.ui.base.BaseViewModel

    // 현재 사용자가 차단했던 사용자 차단 해제
internal suspend fun ProfileDetailViewModel.removeBlock(userId: Long) {
        // The unblock notice below is sent only if this call returns without throwing.
        blockUseCase(userId, false)  // 차단 해제 UseCase 호출

        // 차단 해제 성공시 알림 이벤트를 발생시킨다.
        setError(BaseViewModel.ErrorEvent.GenericError("차단이 해제 되었습니다."))
    }
