/*
 * Puts photoName at the front of the chosen emotion symbol's image list, or returns the state
 * unchanged when that list already holds it.
 */
package ai.raltelio.dearmate.view.mate

class SelectedPhotoUpdate(
    private val position: Int,
    private val photoName: String,
) : (RainbowPuppySettingViewModel.State) -> RainbowPuppySettingViewModel.State{
    override fun invoke(state: RainbowPuppySettingViewModel.State): RainbowPuppySettingViewModel.State {
        return if(!state.emotionSymbols[position].imgs.contains(photoName)) {
            state.copy(emotionSymbols = state.emotionSymbols.toMutableList().also {
                // Removing and then adding at the same position swaps in the updated symbol and
                // keeps the order of the others.
                val selectedEmotion = it.removeAt(position)
                it.add(position, selectedEmotion.copyWithImages(selectedEmotion.imgs.toMutableList().also {
                    it.add(0, photoName)
                }))
            })
        } else { state }
    }
}

private fun app.chatbot.ui.CustomEmotionSymbolUiModel.copyWithImages(imgs: List<String>) = copy(imgs = imgs)
