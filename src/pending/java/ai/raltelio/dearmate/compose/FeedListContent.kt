/*
 * Chooses which post list fills an o6.o0_2 scope: while isFirstLoading is true, only firstItems is
 * offered; otherwise secondItems is offered when hasSecondSection is set. The chosen list,
 * selection state, spacing, pendingItems and every callback go into PrimaryFeedItemContent or
 * SecondaryFeedItemContent, wrapped by j7.b_2.c and passed to o6.o0_2.a with the list's d() value.
 */
package ai.raltelio.dearmate.compose

import app.model.ChatBot
import app.model.Mate
import app.model.Content as PostContent

class FeedListContent(
    val firstItems: ta.a_2<PostContent>?,
    val hasSecondSection: Boolean,
    val secondItems: ta.a_2<PostContent>?,
    val isFirstLoading: c7.m1_2<Boolean>,
    val selectedIndexes: fs.e1_2<Pair<Int, Int>>,
    val onItemClick: (Mate) -> Unit,
    val spacing: Int,
    pendingItems: c7.m1_2<List<ChatBot>>,
    val onItemSelected: (PostContent) -> Unit,
    val onRangeChange: (Int, Int) -> Unit,
    val onFirstAction: (Boolean, Int, Int) -> Unit,
    val onSecondAction: (Boolean, Int, Int) -> Unit,
) : (o6.o0_2) -> Unit {
    /**
     * Exposed through the wider c7.c3_2 type, which compiles only because c7.m1_2 is assignable to
     * it.
     */
    val pendingItems: c7.c3_2<List<ChatBot>> = pendingItems

    override fun invoke(scope: o6.o0_2) {
        // With the flag true but firstItems null or its d() not positive, nothing is added and
        // secondItems is never consulted.
        if (isFirstLoading.value) {
            val feedItems = firstItems
            if (feedItems != null && feedItems.d() > 0) {
                o6.o0_2.a(scope, feedItems.d(), null, j7.b_2.c(-1478375481, PrimaryFeedItemContent(feedItems, selectedIndexes, onItemClick, spacing, pendingItems, onItemSelected, onRangeChange, onFirstAction, onSecondAction), true), 6)
            }
        } else if (hasSecondSection) {
            val feedItems = secondItems
            if (feedItems != null && feedItems.d() > 0) {
                o6.o0_2.a(scope, feedItems.d(), null, j7.b_2.c(-2071609250, SecondaryFeedItemContent(feedItems, selectedIndexes, onItemClick, spacing, pendingItems, onItemSelected, onRangeChange, onFirstAction, onSecondAction), true), 6)
            }
        }
    }
}
