/*
 * Composes one lazy-list row for a page index. It reads the entry at that index with items.c and
 * pairs it with the FeedState.Item in chatListState that has the same character id. It then
 * renders a FeedCard whose click, page, like and bookmark wrappers are bound to that entry. Every
 * row except the one at items.d() minus one is followed by a composable built from ad.a_2 calls.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import fs.e1_2
import feed.FeedAction
import feed.FeedItem
import feed.FeedState
import ta.a_2

class ChatItemsLambda(
    private val items: a_2<FeedItem>,
    private val scrollFlow: e1_2<Pair<Int, Int>>,
    private val onItemClick: (FeedAction) -> Unit,
    private val flags: Int,
    private val chatListState: State<List<FeedState>>,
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
        // If changed has none of the 0x70 bits set, the composer is asked whether page differs
        // from the last composition, adding 32 if it does and 16 if not. Any 0x70 bits the caller
        // already set are kept as given.
        val dirty = if ((changed and 0x70) == 0) changed or (if (composer.changed(page)) 32 else 16) else changed
        // The row is skipped only when the masked bits equal exactly 144. For example, changed 128
        // with an unchanged page gives dirty 144, and 144 and 0x2d1 is 144, so the group is
        // skipped if the composer is skipping. changed 0 gives 16 or 32, so the row always
        // composes.
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val data = items.c(page)
            data?.let { dto ->
                val i = page
                // The entry is matched by character id. If chatListState has no FeedState.Item for
                // it, FeedState.Item(0) is used so the card still renders.
                val stateItem = chatListState.value.filterIsInstance<FeedState.Item>()
                    .firstOrNull { it.id == dto.character.id }
                    ?: FeedState.Item(0)
                // The FeedCard flags keep the 0x380 bits of flags shifted right by 18, and 0x40 is
                // always set. For example, flags 0x4000000 becomes 0x100 after the shift, giving
                // 0x140.
                FeedCard(
                    stateItem,
                    aj.j1_2.z(dto.characterNickname),
                    dto.images,
                    dto,
                    dto.content,
                    dto.likeCount,
                    dto.commentCount,
                    ChatItemDetailClick(onDetailClick, dto),
                    ChatItemPageChange(onPageChange, dto),
                    ChatItemLikeChange(onLikeChange, dto),
                    ChatItemBookmarkChange(onBookmarkChange, dto),
                    scrollFlow,
                    onItemClick,
                    composer,
                    4616,
                    (flags shr 18 and 0x380) or 0x40,
                    0
                )
                // The trailing ad.a_2.q call is left out only for the index equal to items.d()
                // minus one, so when items.d() is 5, pages 0 to 3 get it.
                if (i != items.d() - 1) {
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
