/*
 * Turns the lock flag on in a copied state, keeping isLoading.
 */
package ai.raltelio.dearmate.view.setting.lock

object EnableBiometricUpdater : (LockViewModel.State) -> LockViewModel.State {
    override fun invoke(state: LockViewModel.State): LockViewModel.State {
        return state.copy(state = true)
    }
}
