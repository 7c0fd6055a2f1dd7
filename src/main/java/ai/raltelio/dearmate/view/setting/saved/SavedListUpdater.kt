package ai.raltelio.dearmate.view.setting.saved

import ai.raltelio.dearmate.view.setting.saved.SavedContentViewModel.State
import app.model.Content

/** [SavedContentViewModel.State] 리스트 업데이트 핸들러 **/
internal class SavedListUpdater(
     val items: List<Content>,
     val replace: Boolean,
) : (State) -> State {

    /**
     * When replace is false, incoming items are appended after the existing contents.
     */
    override fun invoke(state: State): State = state.copy(
        contents = when {
            replace -> items
            else -> state.contents + items
        }
    )
}
