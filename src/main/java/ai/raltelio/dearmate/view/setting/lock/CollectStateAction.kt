package ai.raltelio.dearmate.view.setting.lock

/**
 * Handed to collectState, so every emitted state is dropped.
 */
object CollectStateAction : (LockViewModel.State) -> Unit {
    // Nothing on this screen is redrawn from the state.
    override fun invoke(state: LockViewModel.State) {}
}
