/*
 * Composes one paged feed row for an index in the same way as ChatItemsLambda, with two
 * differences: every row shares one FeedState.Item, and the scroll flow is
 * MainFeedViewModel.scrollFlow. The entry comes from pagingItems.c and is passed to FeedCard with
 * callback wrappers bound to it. All rows but the one at pagingItems.d() minus one are followed by
 * a composable from ad.a_2.
 */
package ai.raltelio.dearmate.compose

import ai.raltelio.dearmate.view.main.feed.MainFeedViewModel
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import feed.FeedAction
import feed.FeedItem
import feed.FeedState
import ta.a_2

class FeedItemsLambda(
    private val pagingItems: a_2<FeedItem>,
    private val listState: FeedState.Item,
    private val onItemClick: (FeedAction) -> Unit,
    private val flags: Int,
    private val onDetailClick: (FeedItem) -> Unit,
    private val onPageChange: (Int, Int) -> Unit,
    private val onLikeChange: (Boolean, Int, Int) -> Unit,
    private val onBookmarkChange: (Boolean, Int, Int) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
        p3: Composer,
        p4: Int
    ) {
        val page = p2
        val composer = p3
        val changed = p4
        // The dirty value is worked out as in ChatItemsLambda: when the caller set no 0x70 bits,
        // composer.changed(page) adds 32 or 16.
        val dirty = if ((changed and 0x70) == 0) changed or (if (composer.changed(page)) 32 else 16) else changed
        // For example, changed 128 with an unchanged page gives 144, which matches, so the row is
        // skipped only if the composer is skipping.
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val data = pagingItems.c(page)
            // A null entry composes nothing for this index, including the trailing call.
            // FeedCard's flags are (flags and 0x380) or 0x40 with no shift, so flags 0x180 gives
            // 0x1c0.
            data?.let { dto ->
                FeedCard(
                    listState,
                    aj.j1_2.z(dto.nickname),
                    dto.images,
                    dto,
                    dto.content,
                    dto.likeCount,
                    dto.commentCount,
                    FeedItemDetailClick(onDetailClick, dto),
                    FeedItemPageChange(onPageChange, dto),
                    FeedItemLikeChange(onLikeChange, dto),
                    FeedItemBookmarkChange(onBookmarkChange, dto),
                    MainFeedViewModel.scrollFlow,
                    onItemClick,
                    composer,
                    4616,
                    (flags and 0x380) or 0x40,
                    0
                )
                // When pagingItems.d() is 1, the only row has index 0 and gets no trailing call.
                if (page != pagingItems.d() - 1) {
                    ad.a_2.q(
                        ad.a_2.z(
                            n6.c2_2.f(n6.c2_2.e(n7.f_2.a_2.r), 8),
                            j8.b_2.a(2131099706, composer)
                        ),
                        composer,
                        0
                    )
                }
            }
        }
    }
}
