/*
 * Builds the feed screen: a top bar with a title and a selector, and below it a pull-to-refresh
 * list of reply cards taken from one of two paged flows. A saveable boolean flag picks the source:
 * true reads items from feedFlow, false from feedFlow2. The selector callback writes that flag and
 * then calls loadPopularData. Pull-to-refresh, the list and the loading spinner each choose their
 * list from the same flag. Each card gets its own click action that binds the tapped reply to
 * onClickFeed.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.model.Content as Reply
import app.model.Mate as MateData
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.foundation.lazy.items

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ReplyScreen(
    isLoading: Boolean,
    feedFlow: Flow<PagingData<Reply>>?,
    feedFlow2: Flow<PagingData<Reply>>?,
    contentForBackKeyFlow: StateFlow<Pair<String, String>?>,
    onClickFeed: (Reply) -> Unit,
    onReplayClick: (mateId: Int, messageId: Int) -> Unit,
    onLikeClick: (likes: Boolean, mateId: Int, messageId: Int) -> Unit,
    onBookmarkClick: (bookmarks: Boolean, mateId: Int, messageId: Int) -> Unit,
    onProfileClick: (mate: MateData) -> Unit,
    loadPopularData: () -> Unit
) {
    // rememberSaveable keeps this flag when the activity is recreated, and TrueStateProvider makes
    // it start as true, so the first list shown comes from feedFlow.
    val loadPopularFlag = rememberSaveable(init = TrueStateProvider)

    Scaffold(
        topBar = {
            Column {
                Row(
                    modifier = Modifier
                        .height(60.dp)
                        .background(colorResource(2131100368))
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Box(
                        modifier = Modifier.height(60.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "피드",
                            modifier = Modifier.padding(start = 20.dp),
                            color = colorResource(2131100346),
                            fontSize = 21.sp,
                            fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                            fontFamily = FontFamily(Font(2131296256)),
                            textAlign = TextAlign.Center,
                            lineHeight = 34.sp
                        )
                    }
                    Column(
                        modifier = Modifier.height(60.dp),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.End
                    ) {
                        Row {
                            // The selector reports a boolean. The flag is set first and
                            // loadPopularData is called after it. The list, the spinner and
                            // refresh all read the new value on the next recomposition.
                            RefreshByDateSelector { isPopular: Boolean ->
                                loadPopularFlag.value = isPopular
                                loadPopularData()
                            }
                            Spacer(modifier = Modifier.width(20.dp))
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }
                Box(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(colorResource(2131100356))
                )
            }
        }
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            // Either flow may be null. Its paging items are then null too, and while the flag
            // selects that side the list draws no cards and refresh does nothing.
            val likeResult = feedFlow?.collectAsLazyPagingItems()
            val bookmarkResult = feedFlow2?.collectAsLazyPagingItems()
            // Drives both the pull-refresh state and the indicator. It is only remembered, not
            // saved, so it starts as false again after recreation.
            val isRefreshing = remember { mutableStateOf(false) }
            val scope = rememberCoroutineScope()
            val pullRefreshState = rememberPullRefreshState(
                refreshing = isRefreshing.value,
                onRefresh = {
                    scope.launch {
                        // Refreshes only the list the flag currently selects. If that list is
                        // null, the safe call skips the refresh but the state is still set to true
                        // and back to false.
                        isRefreshing.value = true
                        (if (loadPopularFlag.value) likeResult else bookmarkResult)?.refresh()
                        isRefreshing.value = false
                    }
                }
            )
            Box(
                modifier = Modifier
                    .pullRefresh(pullRefreshState)
                    .fillMaxWidth()
            ) {
                LazyColumn {
                    // This uses the same choice as onRefresh, so a pull always refreshes the list
                    // that is on screen: true reads likeResult and false reads bookmarkResult.
                    val replies = if (loadPopularFlag.value) likeResult else bookmarkResult
                    if (replies != null) {
                        // There is one slot for each index up to itemCount. An index whose item is
                        // null produces no card, so that slot draws nothing rather than a
                        // placeholder.
                        items(count = replies.itemCount) { index ->
                            replies[index]?.let {
                                ReplyCard(
                                    reply = it,
                                    isLoading = isLoading,
                                    contentForBackKeyFlow = contentForBackKeyFlow,
                                    onClickFeed = ItemClickAction3(onClickFeed, it),
                                    onReplayClick = onReplayClick,
                                    onLikeClick = onLikeClick,
                                    onBookmarkClick = onBookmarkClick,
                                    onProfileClick = onProfileClick,
                                )
                            }
                        }
                    }
                }

                // Loading indicator for the list that is currently shown
                val currentResult = if (loadPopularFlag.value) likeResult else bookmarkResult
                val loadState = currentResult?.loadState
                // The spinner shows while the selected list is refreshing or loading a further
                // page at its end. Prepend loading is not checked, and nothing shows when the
                // selected list is null.
                if (loadState != null && (loadState.refresh is LoadState.Loading || loadState.append is LoadState.Loading)) {
                    // Covers the box on top of the list and centres the spinner, moved up by the
                    // 62 dp of bottom padding.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(bottom = 62.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(color = colorResource(2131099831))
                    }
                }

                // Drawn last inside the box, so it sits above the list and the spinner, pinned to
                // the top centre.
                PullRefreshIndicator(
                    refreshing = isRefreshing.value,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        }
    }
}
