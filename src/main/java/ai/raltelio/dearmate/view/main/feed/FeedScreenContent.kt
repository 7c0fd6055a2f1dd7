/*
 * Renders the feed screen by handing ReplyScreen the popular-loaded flag, two paging sources, the
 * shared popular flow and six handlers. Every handler is built around the owning fragment.
 */
package ai.raltelio.dearmate.view.main.feed

import ai.raltelio.dearmate.compose.ReplyScreen
import ai.raltelio.dearmate.view.main.feed.MainFeedViewModel.FeedState
import app.ui.base.BaseViewModel
import androidx.compose.runtime.Composable

@Composable
fun FeedScreenContent(
    scope: BaseViewModel.ViewState,
    owner: MainFeedFragment
) {
            // scope must be a FeedState, or the cast throws.
            val isLoadedPopularData = (scope as FeedState).isLoadedPopularData
            // The second paging source, requested with false, is created only when
            // isLoadedPopularData is true, and null is passed otherwise. That check reads the view
            // model's current state rather than scope.
            ReplyScreen(
                isLoadedPopularData,
                owner.viewModel.feedPagingUseCase.feedPaging(
                    null,
                    true
                ),
                if ((owner.viewModel.state.value as FeedState).isLoadedPopularData) owner.viewModel.feedPagingUseCase.feedPaging(
                    null,
                    false
                ) else null,
                MainFeedViewModel.sharedPopularFlow,
                FeedItemClickHandler(owner),
                ReplyOpenHandler(owner),
                LikeToggleHandler(owner),
                ReactionToggleHandler(owner),
                ContentMateClickHandler(owner),
                ReloadFeedHandler(owner),
            )
}
