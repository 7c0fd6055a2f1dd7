/*
 * Removes the image at itemIndex from the emotion symbol at index, returning the state unchanged
 * unless value is among that symbol's images.
 */
package ai.raltelio.dearmate.view.mate

import app.chatbot.ui.CustomEmotionSymbolUiModel

class RemoveOptionItemUpdate(
    private val index: Int,
    private val value: String,
    private val itemIndex: Int
) : (RainbowPuppySettingViewModel.State) -> RainbowPuppySettingViewModel.State {

    override fun invoke(state: RainbowPuppySettingViewModel.State): RainbowPuppySettingViewModel.State {
        var currentState = state

        if (value in state.emotionSymbols[index].imgs) {
            val newList = currentState.emotionSymbols.toMutableList()
            val removeX = newList.removeAt(index)
            val newValues = removeX.imgs.toMutableList()
            newValues.removeAt(itemIndex)
            // Putting the edited symbol back at the same index keeps the list order, so [A, B, C]
            // with B edited becomes [A, B', C].
            newList.add(index, CustomEmotionSymbolUiModel.copyWithImages(removeX, ArrayList(newValues)))
            currentState = currentState.copy(emotionSymbols = newList)
        }

        return currentState
    }
}
