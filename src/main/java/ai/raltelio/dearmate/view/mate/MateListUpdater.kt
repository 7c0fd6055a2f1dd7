package ai.raltelio.dearmate.view.mate

import app.model.Content as PostContent

class MateListUpdater(
    private val mates: List<PostContent>,
    private val replace: Boolean
) : (MateDetailViewModel.MateDetailState) -> MateDetailViewModel.MateDetailState {
    override fun invoke(state: MateDetailViewModel.MateDetailState): MateDetailViewModel.MateDetailState {
        // Otherwise new mates go after: existing [c] plus [a, b] gives [c, a, b]. Duplicates
        // are kept.
        return if (replace) state.copy(contents = mates)
        else state.copy(contents = state.contents + mates)
    }
}
