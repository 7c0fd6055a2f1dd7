/*
 * Holds the web view screen's loading flag, url and title, and init fills them from the saved
 * state handle through UrlStateInitializer. The state is saved as a parcelable SavedState with the
 * same three fields, and onLoadingChanged clears the loading flag.
 */
package ai.raltelio.dearmate.view.common

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.ui.base.BaseViewModel
import kotlinx.parcelize.Parcelize

class WebviewViewModel(
    stateHandle: SavedStateHandle
) : BaseViewModel<WebviewViewModel.State>(stateHandle) {
    data class State(
        @JvmField
        val isLoading: Boolean = true,
        val url: String? = null,
        @JvmField
        val title: String = ""
    ) : BaseViewModel.ViewState {
        /**
         * Argument order must match SavedState's constructor: isLoading, url, title.
         */
        override fun getSavedState(): Parcelable {
            return SavedState(isLoading, url, title)
        }

        @Parcelize
        data class SavedState(
            val isLoading: Boolean,
            val url: String?,
            val title: String
        ) : Parcelable
    }

    override fun getInitialState() = State()

    init {
        updateState(UrlStateInitializer(stateHandle))
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        try {
            // Loading is always cleared, whatever the flag says.
            updateState {
                copy(isLoading = false)
            }
        } catch (e: Exception) {
            // A failed update is only logged.
            e.printStackTrace()
        }
    }
}
