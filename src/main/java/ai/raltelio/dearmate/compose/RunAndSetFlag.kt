package ai.raltelio.dearmate.compose

class RunAndSetFlag(
    private val visibleState: c7.m1_2<Boolean>,
    private val onAction: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        // The action runs before the state update, so it still sees the old visibility.
        onAction()

        visibleState.value = visible
    }
}
