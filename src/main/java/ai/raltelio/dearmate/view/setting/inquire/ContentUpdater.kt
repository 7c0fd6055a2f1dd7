/*
 * State transform that stores the typed text as the inquiry content, marking the form invalid when
 * the text is empty and valid otherwise.
 */
package ai.raltelio.dearmate.view.setting.inquire

class ContentUpdater(
    private val text: String
) : (InquireViewModel.State) -> InquireViewModel.State {
    override fun invoke(value: InquireViewModel.State): InquireViewModel.State {
        return value.copy(content = text, isValid = text.isNotEmpty())
    }
}
