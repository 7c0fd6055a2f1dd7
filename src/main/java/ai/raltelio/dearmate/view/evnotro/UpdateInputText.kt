/*
 * Stores the typed text; confirm is enabled only while that text has at least one character.
 */
package ai.raltelio.dearmate.view.evnotro

class UpdateInputText(private val text: String) : (EvnoTroViewModel.UiState) -> EvnoTroViewModel.UiState {
    override fun invoke(state: EvnoTroViewModel.UiState) = state.copy(
        userMessage = text,
        isEnableConfirm = text.isNotEmpty()
    )
}
