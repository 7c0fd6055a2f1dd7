/*
 * Holds MainActivity's tab state. The starting tab comes from the "stateTab" saved-state key, or
 * MATE if that key is absent. selectTab replaces only the tab in the current State. Creating the
 * view model also starts UnreadCountObserver.
 */
package ai.raltelio.dearmate.view.main

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.ui.base.BaseViewModel
import kotlinx.parcelize.Parcelize
import app.platform.UnreadCountObserver

class MainViewModel(
    stateHandle: SavedStateHandle
) : BaseViewModel<MainViewModel.State>(stateHandle) {
    data class State(
        @JvmField
        val isLoading: Boolean,
        @JvmField
        val tab: MainActivity.MainTab,
        val feedIdForScrollTo: Int
    ) : BaseViewModel.ViewState {
        /**
         * With no arguments the state starts on the MATE tab, not loading, with no feed to scroll
         * to.
         */
        constructor() : this(MainActivity.MainTab.MATE)

        constructor(tab: MainActivity.MainTab) : this(
            isLoading = false,
            tab = tab,
            feedIdForScrollTo = 0
        )

        @Parcelize
        data class SavedState(
            val isLoading: Boolean,
            val tab: MainActivity.MainTab,
            val scrollToFeedId: Int
        ) : Parcelable

        /**
         * The saved form renames feedIdForScrollTo to scrollToFeedId, and the other two fields
         * carry over unchanged.
         */
        override fun getSavedState(): SavedState {
            return SavedState(
                isLoading = isLoading,
                tab = tab,
                scrollToFeedId = feedIdForScrollTo
            )
        }
    }

    val stateTab: MainActivity.MainTab? = stateHandle.get<MainActivity.MainTab>("stateTab")

    override fun getInitialState(): State = State(stateTab ?: MainActivity.MainTab.MATE)

    init {
        UnreadCountObserver.observeUnreadCount()
    }

    fun selectTab(tab: MainActivity.MainTab) {
        // An exception from the state update is printed and not rethrown, so selectTab never
        // throws.
        try {
            updateState {
                copy(
                    tab = tab
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
