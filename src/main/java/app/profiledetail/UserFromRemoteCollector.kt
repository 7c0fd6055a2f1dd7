package app.profiledetail

import ai.raltelio.dearmate.view.profile.BuildProfileHeaderState
import ai.raltelio.dearmate.view.profile.ProfileDetailViewModel

    // 사용자 프로필 조회 시작
internal suspend fun ProfileDetailViewModel.getUserFromRemote(userId: Long) {
        // Loading is switched off only after the header state is built from the fetched profile.
        onLoadingChanged(true)

        // UseCase 를 통해 프로필 정보를 가져온다
        val profile = getUserProfileUseCase(userId)

        // 찾은 프로필 정보로 상태 변경
        updateState(BuildProfileHeaderState(profile))

        // 로딩 종료 상태로 변경
        onLoadingChanged(false)
    }
