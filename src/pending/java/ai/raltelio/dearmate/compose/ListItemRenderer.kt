/*
 * Renders one post of a lazy list per position: a ChatBotFeedItem wired to the callbacks, and
 * below it a separator. Whether the position changed is first folded into the state flags, and the
 * item is skipped when nothing changed and the composer allows it. Clicks, the more button and
 * likes go through small action objects that hold the content, while a bookmark calls
 * onSecondIconChange directly with the mate id and post id.
 */
package ai.raltelio.dearmate.compose

import ai.raltelio.dearmate.R
import ai.raltelio.dearmate.view.main.feed.MainFeedViewModel
import app.model.ChatBot
import app.model.Mate
import app.model.Content as PostContent

class ListItemRenderer(
    private val items: ta.a_2<PostContent>,
    private val itemSource: ChatBot.BasicChatBot,
    private val onItemSelect: (Mate) -> Unit,
    private val flags: Int,
    private val onItemDetail: (PostContent) -> Unit,
    private val onIndexChange: (Int, Int) -> Unit,
    private val onFirstIconChange: (Boolean, Int, Int) -> Unit,
    private val onSecondIconChange: (Boolean, Int, Int) -> Unit
) : (o6.f_2, Int, c7.i_2, Int) -> Unit {

    override fun invoke(
        itemContainer: o6.f_2,
        itemPosition: Int,
        composer: c7.i_2,
        stateFlags: Int
    ) {
        // When the caller left the position bits (mask 0x70) unset, 0x20 or 0x10 is added
        // depending on composer.h(itemPosition). For example, stateFlags 0 becomes 0x10 when h
        // returns false.
        var flagsInternal = stateFlags

        // Skip this item when its position is unchanged and the composer is skipping
        if ((stateFlags and 0b01110000) == 0) flagsInternal = flagsInternal or if (composer.h(itemPosition)) 0x20 else 0x10
        // The item is skipped only when masking with 0x2D1 leaves exactly 0x90 and composer.p() is
        // true. For example, 0x10 masks to 0x10, so the item renders.
        if ((flagsInternal and 0x2D1) == 0x90 && composer.p()) {
            composer.u()
            return
        }

        // Nothing, not even the separator, is drawn when items.c returns null. The stored flags
        // are passed on masked to 0x380 with 0x40 added, so 0x3FF becomes 0x3C0.
        items.c(itemPosition)?.let { content ->
            ChatBotFeedItem(
                chatBot = itemSource,
                createdAt = aj.j1_2.z(content.createdAt),
                images = content.images,
                item = content,
                likeCount = content.likeCount,
                isLiked = content.isLike,
                isBookmarked = content.isBookmark,
                onClick = ItemClickAction2(onItemDetail, content),
                onClickMore = BannerClickAction(onIndexChange, content),
                onClickLike = BannerToggleAction(
                    onFirstIconChange,
                    content
                ),
                onClickBookmark = { isSelected ->
                    onSecondIconChange(
                        isSelected,
                        content.mate.id,
                        content.id
                    )
                },
                posterImage = MainFeedViewModel.sharedPopularFlow,
                onMateSelect = onItemSelect,
                composer,
                4616,
                (flags and 0x380) or 0x40,
                0
            )

            // Separator below every item except the last one
            if (itemPosition != items.d() - 1)
                ad.a_2.q(
                    ad.a_2.z(
                        n6.c2_2.f(n6.c2_2.e(n7.f_2.a_2.r), 8),
                        j8.b_2.a(R.color.system_grey_05, composer)
                    ),
                    composer,
                    0
                )
        }
    }
}
