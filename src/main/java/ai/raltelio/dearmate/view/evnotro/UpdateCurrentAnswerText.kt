/*
 * Loads one comment into the input for editing.
 */
package ai.raltelio.dearmate.view.evnotro

class UpdateCurrentAnswerText(private val index: Int) : (EvnoTroViewModel.UiState) -> EvnoTroViewModel.UiState {
    /**
     * Comments must be non-null; an out-of-range index gives empty text and a null
     * modifiedComment, with the tooltip still shown.
     */
    override fun invoke(state: EvnoTroViewModel.UiState) = state.comments!!.run {
        state.copy(
            userMessage = getOrNull(index)?.comment ?: "",
            isTooltip = true,
            modifiedComment = getOrNull(index)
        )
    }
}
