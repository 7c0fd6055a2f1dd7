package app.profiledetail

import ai.raltelio.dearmate.view.profile.ProfileDetailViewModel
import ai.raltelio.dearmate.view.profile.ProfileDetailViewModel.ProfileDetailState

    // 사용자를 차단 상태로 변경하는 기능
internal suspend fun ProfileDetailViewModel.setBlock() {
        onLoadingChanged(true)
        // Throws if state isn't a ProfileDetailState; a null userId skips blocking.
        val userId = state.value.userId ?: return

        blockUseCase(userId, true)  // 사용자 차단 UseCase 를 통해 차단 상태로 업데이트
        onLoadingChanged(false)
        // isBlocked flips only after setBlock returns.
        updateState {
            copy(isBlocked = true)
        }
    }
