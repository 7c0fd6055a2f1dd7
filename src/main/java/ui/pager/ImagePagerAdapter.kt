/*
 * Binds content results as post cards, each holding an inner ViewPager2. createViewHolder gives
 * each card its own inner adapter and arrow handlers once per holder. bindItem rewires the clicks
 * to the current item and swaps that card's page callback, tracked in a map keyed by inner pager.
 * A recycled card therefore stops reporting pages for its previous item. PageIndicatorListener
 * then keeps the arrows and counter in step while the user swipes.
 */
package ui.pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.viewtype.ItemViewTypes
import app.databinding.PostDetailBinding
import app.result.model.ResultContentUiModel
import app.ui.base.BaseRecyclerViewAdapter
import app.ui.base.ViewType
import app.ui.base.BaseRecyclerViewAdapter.BindingViewHolder

class ImagePagerAdapter(
    val listener: PagerListener,
) : BaseRecyclerViewAdapter<ResultContentUiModel>(
    *PageItemType.values(),
) {
    /**
     * Receives every card click; bindItem sends both the cover image and the title to
     * onProfileClick.
     */
    interface PagerListener {
        fun onProfileClick(model: ResultContentUiModel)
        fun onChatClick(model: ResultContentUiModel)
        fun onContentClick(model: ResultContentUiModel)
        fun onLikeClick(model: ResultContentUiModel)
        fun onBookmarkClick(model: ResultContentUiModel)
        fun onReplyClick(model: ResultContentUiModel)
    }

    /** The form the following-results screen implements. */
    interface ItemListener : PagerListener

    // The page callback currently registered on each holder's inner pager.
    private val pageCallbacks = HashMap<ViewPager2, ViewPager2.OnPageChangeCallback>()

    /** The form the popular-results screen implements: its "more" opens the chat. */
    interface Listener : PagerListener {
        // Reached when the card button is tapped, through the default onChatClick below.
        fun onMoreClick(model: ResultContentUiModel)
        override fun onChatClick(model: ResultContentUiModel) = onMoreClick(model)
    }

    /**
     * Runs on every bind, including rebinding a recycled holder. Each listener is therefore set
     * again so it captures the current item, not the one shown before.
     */
    override fun bindItem(
        holder: BindingViewHolder<ResultContentUiModel>,
        item: ResultContentUiModel,
        position: Int
    ) {
        super.bindItem(holder, item, position)

        when (val binding = holder.binding) {
            is PostDetailBinding -> {
                binding.coverImage.setOnClickListener { listener.onProfileClick(item) }
                binding.likeCount.setOnClickListener { listener.onLikeClick(item) }
                binding.commentCount.setOnClickListener { listener.onReplyClick(item) }
                binding.bodyText.setOnClickListener { listener.onContentClick(item) }
                binding.bookmarkButton.setOnClickListener { listener.onBookmarkClick(item) }
                binding.titleText.setOnClickListener { listener.onProfileClick(item) }
                binding.cardButton.setOnClickListener { listener.onChatClick(item) }

                // Removes the callback left by this holder's previous item first; otherwise it
                // would keep writing that item's page count into the recycled card.
                pageCallbacks.remove(binding.vpContent)?.let { binding.vpContent.unregisterOnPageChangeCallback(it) }
                when {
                    // With several images the counter starts at the first page, e.g. 3 images show
                    // 1/3 with the right arrow visible. The registered callback updates both as
                    // the pager scrolls.
                    item.images.size > 1 -> {
                        binding.pageCountText.text = "1/${item.images.size}"
                        binding.ibRight.visibility = View.VISIBLE
                        val callback = PageIndicatorListener(binding, item)
                        pageCallbacks[binding.vpContent] = callback
                        binding.vpContent.registerOnPageChangeCallback(callback)
                    }
                    else -> {
                        // With zero or one image both arrows are hidden and no page callback is
                        // registered.
                        binding.ibRight.visibility = View.GONE
                        binding.ibLeft.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Runs once per holder, so setup that does not depend on the bound item lives here rather than
     * in bindItem.
     */
    override fun createViewHolder(
        inflater: LayoutInflater,
        viewType: ViewType,
        parent: ViewGroup
    ): BindingViewHolder<ResultContentUiModel> {
        val holder = super.createViewHolder(inflater, viewType, parent)

        when (val binding = holder.binding) {
            is PostDetailBinding -> {
                binding.vpContent.adapter = ItemViewTypes()
                // A null item animator turns off change animations on the inner pages.
                binding.vpContent.getRecyclerView().itemAnimator = null

                // Arrow buttons page through the images
                binding.ibRight.setOnClickListener { binding.vpContent.currentItem += 1 }
                // ViewPager2 clamps currentItem to its page range, so pressing an arrow at either
                // end stays on that page.
                binding.ibLeft.setOnClickListener { binding.vpContent.currentItem -= 1 }
            }
        }

        return holder
    }
}

// The item's views under the names this adapter uses: the data-bound image button is the bookmark,
// the button opens the chat, the two plain image buttons are the pager arrows and the third text
// is the page counter.
internal val PostDetailBinding.bookmarkButton get() = shareButton
internal val PostDetailBinding.cardButton get() = followButton
internal val PostDetailBinding.ibLeft get() = saveButton
internal val PostDetailBinding.ibRight get() = moreButton
internal val PostDetailBinding.pageCountText get() = viewCount
internal val PostDetailBinding.vpContent get() = pager

// ViewPager2 keeps its pages in a RecyclerView, its only child.
private fun ViewPager2.getRecyclerView() = getChildAt(0) as RecyclerView
