/*
 * Opens mate selection for the given mate ID through ChatLauncher, using the fragment's activity,
 * child fragment manager and view model. Unlike MateListSelectHandler, it passes no card type or
 * module label.
 */
package main.mate.screen

import data.ChatLauncher

class MateListOpener(private val fragment: MainMateFragment) : (Int) -> Unit {

    override fun invoke(mateId: Int) {
        ChatLauncher.openMateSelection(
            mateId = mateId,
            fragmentActivity = fragment.requireActivity(),
            childFragmentManager = fragment.childFragmentManager,
            listName = "\uba54\uc774\ud2b8 \ub9ac\uc2a4\ud2b8",
            viewModel = fragment.viewModel
        )
    }
}
