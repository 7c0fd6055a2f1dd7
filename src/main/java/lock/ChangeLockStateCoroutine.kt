/*
 * Forwards the requested lock state to the view model's auth-update use case.
 */
package lock

import ai.raltelio.dearmate.view.setting.lock.LockViewModel

internal suspend fun LockViewModel.changeLockStateCoroutine(isLocked: Boolean) {
    updateAuthUseCase(isLocked)
}
