/*
 * Lays out a mate's profile page in Compose. The mate's name and description come from
 * ProfileCache by chatBotId, the animation path comes from the profileImageInfo flow, and the post
 * list comes from one of two paging flows, picked by a saveable newest-or-popular flag. A
 * pull-to-refresh state wraps the list: a pull calls the caller's onRefresh and then refreshes
 * only the paging list currently shown. Back, chat, post and action taps go straight to the
 * caller's lambdas, so the screen keeps no state of its own beyond the selector flag and the
 * refresh flag.
 */
package ai.raltelio.dearmate.compose

import ai.raltelio.dearmate.view.main.feed.MainFeedViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.model.Content
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import data.ProfileCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * A mate's profile page: a back bar, the mate's animated profile (the Lottie file the view model
 * saved for it) with its name and description and a chat button, then the mate's posts, newest or
 * most popular as the selector says. Pulling down reloads the profile and the shown list. The
 * posts use the feed's card.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ChatBotProfileScreen(
    modifier: Modifier,
    chatBotId: Int,
    profileFeedFlow: Flow<PagingData<Content>>?,
    popularFeedFlow: Flow<PagingData<Content>>?,
    profileImageInfo: StateFlow<Pair<Int, String>?>,
    onRefresh: () -> Unit,
    onChatClick: () -> Unit,
    onClickBack: () -> Unit,
    onClickFeed: (Content) -> Unit,
    onReplyClick: (mateId: Int, contentId: Int) -> Unit,
    onLikeClick: (likes: Boolean, mateId: Int, contentId: Int) -> Unit,
    onBookmarkClick: (bookmarks: Boolean, mateId: Int, contentId: Int) -> Unit,
) {
    // Looked up again on every recomposition. When the cache has nothing for the id, the name and
    // description below fall back to empty text.
    val chatBot = ProfileCache.findOriginOf(chatBotId)
    // Collected as state, so a new pair emitted once the file is saved recomposes the header and
    // starts the animation.
    val imageInfo = profileImageInfo.collectAsState()
    // rememberSaveable keeps the selector's choice across configuration changes and process
    // recreation. The screen starts on the newest-first list.
    val newestFirst = rememberSaveable { mutableStateOf(true) }
    // Either flow may be null, and then its list is null too.
    val profileFeed = profileFeedFlow?.collectAsLazyPagingItems()
    val popularFeed = popularFeedFlow?.collectAsLazyPagingItems()
    // Picks the list the LazyColumn draws. For example, after the selector reports false, shown is
    // popularFeed, and a pull refresh reloads that list rather than the profile feed.
    val shown = if (newestFirst.value) profileFeed else popularFeed
    // A plain remember, so a refresh in progress is not restored after recreation.
    val isRefreshing = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val pullRefreshState = rememberPullRefreshState(refreshing = isRefreshing.value, onRefresh = {
        scope.launch {
            isRefreshing.value = true
            // The caller's onRefresh runs first, then the shown list is asked to reload.
            onRefresh()
            // shown is null when no flow was given for the chosen order; then only onRefresh runs.
            shown?.refresh()
            isRefreshing.value = false
        }
    })

    Column(modifier = modifier) {
        // Top bar: a single 28 dp back icon, vertically centred in a 60 dp row.
        Row(modifier = Modifier.fillMaxWidth().height(60.dp).padding(horizontal = 20.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(painter = painterResource(id = 2131230945), contentDescription = "",
                modifier = Modifier.size(28.dp).clickable { onClickBack() }, tint = colorResource(id = 2131100355))
        }
        // pullRefresh sits on the Box around the list, so drags the list does not consume start a
        // refresh, and the indicator can be drawn over the list's top.
        Box(modifier = Modifier.pullRefresh(pullRefreshState)) {
            LazyColumn {
                // The whole header is one lazy item, so it scrolls away with the posts instead of
                // staying pinned.
                item {
                    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                        // The animation shows once the file for this mate is saved.
                        imageInfo.value?.takeIf { it.first == chatBotId }?.let { (_, path) ->
                            val composition = rememberLottieComposition(LottieCompositionSpec.File(path))
                            LottieAnimation(composition = composition.value, iterations = LottieConstants.IterateForever,
                                modifier = Modifier.size(160.dp))
                        }
                        Spacer(modifier = Modifier.height(12.dp))
                        Text(text = chatBot?.name ?: "", color = colorResource(id = 2131100346), fontSize = 20.sp,
                            fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(2131296256)))
                        Spacer(modifier = Modifier.height(6.dp))
                        Text(text = chatBot?.desc ?: "", modifier = Modifier.padding(horizontal = 20.dp),
                            color = colorResource(id = 2131100354), fontSize = 14.sp, fontWeight = FontWeight.Medium,
                            fontFamily = FontFamily(Font(2131296257)))
                        Spacer(modifier = Modifier.height(16.dp))
                        // The chat button is a 48 dp rounded box whose whole area is clickable and
                        // forwards to onChatClick.
                        Box(
                            modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth().height(48.dp)
                                .background(colorResource(id = 2131099828), RoundedCornerShape(10.dp))
                                .clickable { onChatClick() },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(text = "\ub300\ud654\ud558\uae30", color = colorResource(id = 2131100368), fontSize = 16.sp,
                                fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(2131296256)))
                        }
                        Spacer(modifier = Modifier.height(20.dp))
                        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp), horizontalArrangement = Arrangement.End) {
                            // The selector's byDate value becomes newestFirst, so true shows
                            // profileFeed and false shows popularFeed; the flag change recomposes
                            // and swaps shown.
                            RefreshByDateSelector { byDate -> newestFirst.value = byDate }
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }
                // With no list, only the header item is drawn.
                if (shown != null) {
                    // Reading shown[index] lets the paging library load more pages as rows near
                    // the end are drawn; a null placeholder draws nothing. isLoading is fixed at
                    // false, so every card action is forwarded, and profile taps on a card do
                    // nothing here.
                    items(count = shown.itemCount) { index ->
                        shown[index]?.let { content ->
                            ReplyCard(
                                reply = content,
                                isLoading = false,
                                contentForBackKeyFlow = MainFeedViewModel.sharedPopularFlow,
                                onClickFeed = { onClickFeed(content) },
                                onReplayClick = onReplyClick,
                                onLikeClick = onLikeClick,
                                onBookmarkClick = onBookmarkClick,
                                onProfileClick = {},
                            )
                        }
                    }
                }
            }
            // Placed after the LazyColumn in the same Box, so it is drawn above the list at the
            // top centre.
            PullRefreshIndicator(refreshing = isRefreshing.value, state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter))
        }
    }
}
