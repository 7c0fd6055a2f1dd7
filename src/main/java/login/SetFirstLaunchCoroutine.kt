/*
 * Records through the use case's repository that first launch has passed.
 */
package login

import ai.raltelio.dearmate.view.onboard.login.LoginViewModel

internal suspend fun LoginViewModel.setFirstLaunchCoroutine() {
    setFirstLaunchUseCase.repository.markNotFirstLaunch()
}
