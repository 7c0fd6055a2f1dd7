/*
 * Renders a reply list screen from two StateFlows: one supplies the count shown in the top bar
 * title, the other the replies drawn in a LazyColumn. On first entry the software keyboard is
 * hidden, and once replies arrive the list scrolls a single time to the reply whose id equals
 * commentId. Every row shares one list of SwipeableState objects and one holder for the current
 * state, and tapping the background animates all of them back to anchor 0. ReplyTopBar overlays a
 * back icon at the start and a centered title inside the same 60dp box.
 */
package ai.raltelio.dearmate.compose

import ai.raltelio.dearmate.view.reply.ReplyDetailViewModel
import comment.ui.CommentItem
import comment.Comment as ReplyModel
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.SwipeableState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The opt-ins are required because SwipeableState and LocalSoftwareKeyboardController are
 * experimental APIs.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)
@Composable
fun ReplyScreen(
    commentId: Int,
    replyCntFlow: StateFlow<ReplyDetailViewModel.ReplyDetailState>,
    repliesFlow: StateFlow<List<ReplyModel>>,
    onClickBackKey: () -> Unit,
    onReplyClick: (CommentItem.CommentData) -> Unit,
    onProfileClick: (Int, Long, Boolean) -> Unit,
    onLikeClick: (CommentItem.CommentData) -> Unit,
    onDislikeClick: (CommentItem.CommentData) -> Unit,
    onEditClick: (CommentItem.CommentData) -> Unit,
    onDeleteClick: (CommentItem.CommentData) -> Unit,
    onReportClick: (CommentItem.CommentData) -> Unit
){
    // Scroll to the given comment only once, also across configuration changes
    val shouldScrollToComment = rememberSaveable {
        // True means the scroll is still pending; the LaunchedEffect below sets it to false after
        // its first run.
        mutableStateOf(true)
    }

    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on Unit, so it runs once when the screen enters composition; if no controller is
    // available, the safe call does nothing.
    LaunchedEffect(Unit) {
        keyboardController?.hide()
    }

    Column {
        // Reading the collected state here recomposes the title whenever the count changes; a
        // missing contentInfo or count yields 0.
        val replyCnt = replyCntFlow.collectAsState()

        // 대댓글 수
        val title = "댓글(${replyCnt.value.contentInfo?.commentCount ?: 0})"

        ReplyTopBar(
            title = title,
            onClickBack = onClickBackKey
        )

        // A full-width 1dp divider between the top bar and the list.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colorResource(id = 2131100356))
        )

        val replies = repliesFlow.collectAsState()
        val scope = rememberCoroutineScope()

        // Holds the swipe state of the row currently treated as open; it stays null until an item
        // sets it, and each ReplyItem gets the same holder.
        val currentSwipeState = remember {
            mutableStateOf<SwipeableState<Int>?>(null)
        }

        // Items register their swipe states here so the background tap can reach every row.
        val swipeStates = remember {
            mutableStateListOf<SwipeableState<Int>>()
        }

        // A fresh interaction source with a null indication makes the tap show no ripple.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null
                ) {
                    // Close every swiped-open reply
                    swipeStates.forEach { swipeState ->
                        scope.launch {
                            // Each state animates in its own coroutine, so all rows close at the
                            // same time instead of one after another.
                            swipeState.animateTo(0)
                        }
                    }
                }
        ) {
            // Converts 250dp to pixels at the current density, for example 500 at density 2.0; it
            // is negated for scrollToItem and also passed to each ReplyItem.
            val scrollOffset = with(LocalDensity.current) { 250.dp.toPx() }.toInt()
            val lazyListState = rememberLazyListState()

            // The effect enters composition only once replies are present, because an index lookup
            // on an empty list has nothing to find.
            if (replies.value.isNotEmpty()) {
                LaunchedEffect(Unit) {
                    if (shouldScrollToComment.value) {
                        // A commentId of zero or below means there is no target, so the scroll is
                        // skipped but the flag is still cleared.
                        if (commentId > 0) {
                            // indexOfFirst returns -1 when no id matches, and takeIf turns that
                            // into null so the first row is used; with ids [5, 9, 12], commentId 9
                            // gives index 1 and commentId 7 gives 0.
                            val index = replies.value
                                .indexOfFirst { it.id == commentId }
                                .takeIf { it > -1 } ?: 0
                            lazyListState.scrollToItem(index, -scrollOffset)
                        }
                        // Cleared on every path, so the scroll never repeats, even after
                        // recreation.
                        shouldScrollToComment.value = false
                    }
                }
            }

            LazyColumn(
                modifier = Modifier.padding(bottom = 10.dp),
                state = lazyListState
            ) {
                // Rows are identified by position, and each one reads its reply from the current
                // list value by index.
                items(replies.value.size){ index ->
                    ReplyItem(
                        reply = replies.value[index],
                        index = index,
                        currentSwipeState = currentSwipeState,
                        swipeStates = swipeStates,
                        scope = scope,
                        onEditClick = onEditClick,
                        onDeleteClick = onDeleteClick,
                        onReportClick = onReportClick,
                        onLikeClick = onLikeClick,
                        onDislikeClick = onDislikeClick,
                        onProfileClick = onProfileClick,
                        onReplyClick = onReplyClick,
                        lazyListState = lazyListState,
                        scrollOffset = scrollOffset
                    )
                }
            }
        }
    }
}

/**
 * Two Rows share one Box so the title is centered across the full width no matter how wide the
 * back icon is.
 */
@Composable
fun ReplyTopBar(
    title: String,
    onClickBack: () -> Unit
){
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Spacer(modifier = Modifier.width(20.dp))
            // The whole 28dp icon is the tap target that calls onClickBack.
            Icon(
                painter = painterResource(id = 2131230945),
                contentDescription = "",
                modifier = Modifier
                    .size(28.dp)
                    .clickable { onClickBack() },
                tint = colorResource(id = 2131100355)
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // Long titles are cut with an ellipsis, and the 20dp horizontal padding keeps the text
            // clear of the screen edges.
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 20.dp),
                color = colorResource(id = 2131100346),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(2131296257)),
                lineHeight = 32.sp,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
