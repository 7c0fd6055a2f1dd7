/*
 * Opens mate selection like MateListOpener, using the same list name. It also forwards the card
 * type and module label it receives, so ChatLauncher gets them along with the fragment's activity,
 * child fragment manager and view model.
 */
package main.mate.screen

import analytics.CardType
import analytics.ModuleLabel
import data.ChatLauncher

class MateListSelectHandler(
    private val fragment: MainMateFragment
) : (Int, CardType, ModuleLabel) -> Unit {

    override fun invoke(mateId: Int, ct: CardType, lb: ModuleLabel) {
        ChatLauncher.openMateSelection(
            mateId = mateId,
            fragmentActivity = fragment.requireActivity(),
            childFragmentManager = fragment.childFragmentManager,
            listName = "\uba54\uc774\ud2b8 \ub9ac\uc2a4\ud2b8",
            viewModel = fragment.viewModel,
            cardType = ct,
            moduleLabel = lb
        )
    }
}
