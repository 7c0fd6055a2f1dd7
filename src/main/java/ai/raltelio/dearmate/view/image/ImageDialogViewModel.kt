/*
 * Keeps the view state for an image dialog, which is only a loading flag, plus a stream of Unit
 * events, and holds an ImageDownloader for later use.
 */
package ai.raltelio.dearmate.view.image

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.platform.ImageDownloader
import app.ui.base.BaseViewModel
import app.ui.base.BaseViewModel.ViewState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ImageDialogViewModel(
    stateHandle: SavedStateHandle,
    private val saveImageProvider: ImageDownloader
) : BaseViewModel<ImageDialogViewModel.State>(stateHandle) {

    private val mutableEvents = MutableSharedFlow<Unit>()
    val events2 = mutableEvents.asSharedFlow()

    /**
     * Each new instance starts from a fresh State, so isLoading starts as false.
     */
    override fun getInitialState(): State {
        return State()
    }

    data class State(
        val isLoading: Boolean = false
    ) : ViewState {

        /**
         * Returning null means none of this state is put into the saved bundle, so isLoading is
         * not carried across process recreation.
         */
        override fun getSavedState(): Parcelable? = null
    }

}
