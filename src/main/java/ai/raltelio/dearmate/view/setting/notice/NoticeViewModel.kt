/*
 * Pages notices from NoticeRepository into State and derives the InfoModel rows the screen shows.
 * fetchNotices is the only loader: init calls it as a refresh, and isLoading and isLast stop
 * further calls. toggle flips a notice's id in openedIds, and the notices flow marks those rows
 * open.
 */
package ai.raltelio.dearmate.view.setting.notice

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.model2.NoticeData
import app.repository.NoticeRepository
import app.ui.base.BaseViewModel
import info.InfoModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import util.formatDate

/**
 * 공지사항 목록: pages of 20, pulled to refresh, loaded further at the end of the list; a tapped
 * notice opens or closes its body.
 */
class NoticeViewModel(
    stateHandle: SavedStateHandle,
    private val noticeRepository: NoticeRepository
) : BaseViewModel<NoticeViewModel.State>(stateHandle) {

    data class State(
        @JvmField val isLoading: Boolean = false,
        val notices: List<NoticeData> = emptyList(),
        val isLast: Boolean = false,
        val openedIds: Set<Int> = emptySet()
    ) : BaseViewModel.ViewState {
        override fun getSavedState(): Parcelable? = null
    }

    @JvmField
    val notices: StateFlow<List<InfoModel>> = state
        .map { state ->
            state.notices.map {
                val isOpened = it.id in state.openedIds
                InfoModel(it.id, it.title, formatDate(it.createdAt), it.contents, isOpened, isOpened)
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        fetchNotices(true)
    }

    override fun getInitialState() = State()

    override fun onLoadingChanged(isLoading: Boolean) {
        updateState { copy(isLoading = isLoading) }
    }

    /**
     * A refresh starts again from the first notice; otherwise the next page is appended until a
     * short page shows the end.
     */
    fun fetchNotices(isRefresh: Boolean) {
        val current = state.value
        // A fetch while another is running is dropped, as is a next-page call after the last page;
        // a refresh is still allowed then.
        if (current.isLoading || (!isRefresh && current.isLast)) return
        onLoadingChanged(true)
        viewModelScope.launch(errorHandler) {
            // The offset is the count already held: after pages of 20 and 20, the next request
            // starts at 40.
            val start = if (isRefresh) 0 else current.notices.size
            val page = noticeRepository.get(start)
            updateState {
                // A page shorter than 20 marks the end; a final page of exactly 20 leaves isLast
                // false until an empty page arrives.
                copy(isLoading = false, notices = if (isRefresh) page else notices + page, isLast = page.size < 20)
            }
        }
    }

    fun toggle(item: InfoModel) {
        updateState { copy(openedIds = if (item.id in openedIds) openedIds - item.id else openedIds + item.id) }
    }
}
