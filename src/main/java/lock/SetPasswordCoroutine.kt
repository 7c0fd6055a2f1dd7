/*
 * Saves the password through the insert use case, then applies EnableBiometricUpdater to the view
 * state.
 */
package lock

import ai.raltelio.dearmate.view.setting.lock.EnableBiometricUpdater
import ai.raltelio.dearmate.view.setting.lock.LockViewModel

internal suspend fun LockViewModel.setPasswordCoroutine(password: String) {
    insertAuthUseCase(password)
    updateState(EnableBiometricUpdater)
}
