/*
 * Adds suspending logout and withdraw calls to PrivateViewModel, each delegating to the view
 * model's use case, so they must run inside a coroutine.
 */
package privatesetting

import ai.raltelio.dearmate.view.setting.privatesetting.PrivateViewModel

/**
 * Signs the user out (backend logout, chat disconnect, stored session cleared); the cleared user id
 * sends the app back to Login.
 */
suspend fun PrivateViewModel.performLogout() {
    logoutUseCase()
}

/** Deletes the account and clears what the app keeps of it; the app then returns to Login. */
suspend fun PrivateViewModel.performWithdraw() {
    withdrawUseCase()
}
