/*
 * Builds the rows of a lazy list from a list of CommentItem values, one row per item.
 * EmotionSymbolsContent holds callbacks, shared Compose state, a nullable ExoPlayer and a
 * coroutine scope. Because it is a Function1<LazyListScope, Unit>, an instance can be passed
 * wherever a LazyColumn content lambda is expected. Each row constructs a SectionItemContent from
 * those values and at once calls it with the item scope and the row index.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import comment.ui.CommentItem
import kotlinx.coroutines.CoroutineScope
import com.google.android.exoplayer2.ExoPlayer as PlaybackController

@OptIn(ExperimentalMaterialApi::class)
internal class EmotionSymbolsContent(
    val symbols: List<CommentItem>,
    val onSymbolClick: (CommentItem.CommentData?) -> Unit,
    val columnCount: Int,
    val selectedIndex: MutableState<Int>,
    val query: MutableState<String>,
    val onItemAction: (Int, Long, Boolean) -> Unit,
    val listState: PlaybackController?,
    val isLoading: MutableState<Boolean>,
    val pageSize: MutableState<Int>,
    val isEnabled: MutableState<Boolean>,
    val pagingFlow: SnapshotStateList<SwipeableState<Int>>,
    val scope: CoroutineScope,
    val onLongPress: (CommentItem.ParentComment) -> Unit,
    val onDeleteClick: (CommentItem.CommentData) -> Unit,
    val onEditClick: (CommentItem.CommentData) -> Unit,
    val onShareClick: (CommentItem.CommentData) -> Unit,
    val onFavoriteClick: (CommentItem.CommentData) -> Unit,
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyColumn: LazyListScope) {

        // The same MutableState objects, SnapshotStateList, player and scope go to every row, so a
        // change made through one row is visible to all of them. The constructor values reach
        // SectionItemContent under different parameter names, and the pairing in this call is the
        // only link between them.
        lazyColumn.items(symbols.size) { index ->

            SectionItemContent(
                items = symbols,
                onItemClick = onSymbolClick,
                changedBits = columnCount,
                selectedIndex = selectedIndex,
                currentTitle = query,
                onPlaybackRequest = onItemAction,
                player = listState,
                isPlaying = isLoading,
                playbackState = pageSize,
                isSheetVisible = isEnabled,
                swipeStates = pagingFlow,
                scope = scope,
                onChildClick = onLongPress,
                onEntryClick = onDeleteClick,
                onSecondaryClick = onEditClick,
                onActionClick = onShareClick,
                onLongClick = onFavoriteClick
            )(this, index)
        }
    }
}
