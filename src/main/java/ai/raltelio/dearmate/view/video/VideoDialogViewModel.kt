/*
 * Backs the video dialog. saveVideo starts a download of the given url in the view model's scope,
 * and downloadDone exposes the completion signal read-only.
 */
package ai.raltelio.dearmate.view.video

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.platform.ImageDownloader
import app.ui.base.BaseViewModel
import app.video.ui.downloadVideo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * 동영상 재생 다이얼로그: saves the played video through the download manager.
 */
class VideoDialogViewModel(
    stateHandle: SavedStateHandle,
    val fileDownloader: ImageDownloader
) : BaseViewModel<VideoDialogViewModel.State>(stateHandle) {

    data class State(val isLoading: Boolean = false) : BaseViewModel.ViewState {
        /**
         * Returns null, so nothing of this state is kept for restoring.
         */
        override fun getSavedState(): Parcelable? = null
    }

    /** Emits when a save has finished, so the dialog can say so. */
    val _downloadDone = MutableSharedFlow<Unit>()
    /**
     * A read-only view of the flow. With MutableSharedFlow's default of no replay, a value emitted
     * while nothing collects is dropped.
     */
    val downloadDone = _downloadDone.asSharedFlow()

    override fun getInitialState() = State()

    /**
     * Returns the launched Job, which is cancelled along with viewModelScope when the view model
     * is cleared. errorHandler is added to the coroutine's context.
     */
    fun saveVideo(url: String) = viewModelScope.launch(errorHandler) { downloadVideo(url) }
}
