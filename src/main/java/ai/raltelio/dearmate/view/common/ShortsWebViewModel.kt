/*
 * View model for the shorts screen. It reads its launch arguments from the SavedStateHandle and
 * holds a single loading flag. Checker calls are delegated to the injected instance, and the state
 * converts to a parcelable SavedState for storage.
 */
package ai.raltelio.dearmate.view.common

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.ui.base.BaseViewModel
import data.Checker
import kotlinx.parcelize.Parcelize

class ShortsWebViewModel(
    stateHandle: SavedStateHandle, private val chattingRoomGenerator: Checker
) : BaseViewModel<ShortsWebViewModel.State>(
    stateHandle
), Checker by chattingRoomGenerator {
    val url: String? = stateHandle["url"]
    val chatBotName: String? = stateHandle["chatBotName"]
    /**
     * btnText falls back to an empty string, while the other arguments stay null when absent.
     */
    val btnText: String = stateHandle["btnText"] ?: ""
    val chatBotId: Int? = stateHandle["chatBotId"]


    override fun getInitialState() = State(
        isLoading = true
    )


    override fun onLoadingChanged(loading: Boolean) {
        // The saved form is stored under keyState by updateState.
        updateState {
            copy(isLoading = false)
        }
    }

    data class State(
        val isLoading: Boolean
    ) : BaseViewModel.ViewState {
        /**
         * The no-argument constructor starts in loading, matching getInitialState.
         */
        constructor() : this(true)

        override fun getSavedState(): Parcelable = SavedState(isLoading = isLoading)

        @Parcelize
        data class SavedState(
            val isLoading: Boolean
        ) : Parcelable
    }
}
