/*
 * Binds saved-content cards that each hold an inner image pager. createViewHolder sets up the
 * inner pager and its arrow buttons once per holder. bindItem runs on every bind: it attaches
 * click listeners that send the bound item to one of six ImagePagerListener callbacks. It also
 * swaps the pager's page-change callback, tracked in pageCallbacks, so the counter and arrows
 * follow the current item's images.
 */
package app.pager2

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.content.model.ContentUiModel
import app.databinding.PagerItemBinding
import app.ui.viewtype.ItemViewTypes as ImagePageAdapter
import app.ui.base.BaseRecyclerViewAdapter
import app.ui.base.ListEntry
import app.ui.base.ViewType
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import savedcontent.SavedContentActionHandler

class ImagePagerAdapter(listener: SavedContentActionHandler) : BaseRecyclerViewAdapter<ListEntry>(*ItemViewType.values()) {

    /**
     * This assignment compiles only because SavedContentActionHandler is an ImagePagerListener.
     */
    val listener: ImagePagerListener = listener

    /**
     * Keyed by the inner pager, so at most one callback stays registered per pager across recycled
     * binds.
     */
    private val pageCallbacks = HashMap<ViewPager2, ViewPager2.OnPageChangeCallback>()

    /**
     * From bindItem: Primary comes from mTitle, Secondary from mAvatar, Tertiary from mStat,
     * Quaternary from mBackButton, Quinary from both mName and mButton, and Senary from mStat1.
     */
    interface ImagePagerListener {
        fun onPrimaryClick(item: ContentUiModel)
        fun onSecondaryClick(item: ContentUiModel)
        fun onTertiaryClick(item: ContentUiModel)
        fun onQuaternaryClick(item: ContentUiModel)
        fun onQuinaryClick(item: ContentUiModel)
        fun onSenaryClick(item: ContentUiModel)
    }

    override fun bindItem(
        holder: BindingViewHolder<ListEntry>,
        item: ListEntry,
        position: Int
    ) {
        // Every entry must be a ContentUiModel; any other ListEntry throws ClassCastException
        // here.
        val casted = item as ContentUiModel
        super.bindItem(holder, casted, position)
        (holder.binding as? PagerItemBinding)?.apply {
            // New listeners are made on each bind and capture the item bound now, so a recycled
            // holder reports its current item. The number selects the branch inside each listener.
            mBackButton.setOnClickListener(PagerButtonClickListener(this@ImagePagerAdapter, casted, 0))
            mName.setOnClickListener(PagerNameClickListener(this@ImagePagerAdapter, casted, 0))
            mStat.setOnClickListener(PagerActionClickListener(this@ImagePagerAdapter, casted, 0))
            mButton.setOnClickListener(PagerButtonClickListener(this@ImagePagerAdapter, casted, 1))
            mAvatar.setOnClickListener(PagerNameClickListener(this@ImagePagerAdapter, casted, 1))
            mStat1.setOnClickListener(PagerActionClickListener(this@ImagePagerAdapter, casted, 1))
            mTitle.setOnClickListener(PagerButtonClickListener(this@ImagePagerAdapter, casted, 2))

            // Without this removal, a recycled pager would keep the previous item's callback and
            // show that item's image count. A single-image item ends with no callback at all.
            pageCallbacks.remove(vpContent)?.let { vpContent.unregisterOnPageChangeCallback(it) }
            if (casted.images.size > 1) {
                // The counter starts at the first page, for example "1/3" for three images; the
                // callback updates it while scrolling.
                mStat2.text = "1/${casted.images.size}"
                ibRight.visibility = View.VISIBLE
                val callback = PagerPageChangeListener(this, casted)
                vpContent.registerOnPageChangeCallback(callback)
                pageCallbacks[vpContent] = callback
            } else {
                ibRight.visibility = View.GONE
                ibLeft.visibility = View.GONE
            }
        }
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        viewType: ViewType,
        parent: ViewGroup
    ): BindingViewHolder<ListEntry> {
        val holder = super.createViewHolder(inflater, viewType, parent)
        (holder.binding as? PagerItemBinding)?.apply {
            // The inner adapter is created once per holder, not on every bind.
            vpContent.adapter = ImagePageAdapter()
            // Page changes inside the inner list then apply without item animations.
            ListEditor.getRecyclerView(vpContent).itemAnimator = null
            ibRight.setOnClickListener {
                var target = vpContent.currentItem
                // A missing adapter counts as 0 items. With 3 pages and currentItem 2, 3 > 3 fails
                // and the tap does nothing.
                if ((vpContent.adapter?.itemCount ?: 0) > target + 1) {
                    vpContent.setCurrentItem(target + 1, true)
                }
            }
            ibLeft.setOnClickListener {
                var target = vpContent.currentItem
                // On the first page the left arrow does nothing.
                if (target > 0) {
                    vpContent.setCurrentItem(target - 1, true)
                }
            }
        }

        return holder
    }
}

// The card's views (item_saved_content) under the names this adapter uses: the bookmark button,
// the comment count, the page counter, the image pager and its arrows.
private val PagerItemBinding.mBackButton get() = mImage
private val PagerItemBinding.mStat1 get() = mPosition
internal val PagerItemBinding.mStat2 get() = mCaption
internal val PagerItemBinding.ibLeft get() = mMeta
internal val PagerItemBinding.ibRight get() = mPrevButton
internal val PagerItemBinding.vpContent get() = mViewPager

// ViewPager2 keeps its pages in a RecyclerView, its only child.
private object ListEditor {
    /**
     * Depends on ViewPager2's internal layout; the cast throws if child 0 is not a RecyclerView.
     */
    fun getRecyclerView(pager: ViewPager2) = pager.getChildAt(0) as RecyclerView
}

/** The card's image and the chat button: 0 opens the mate's profile, 1 the chat. */
class PagerNameClickListener(
    private val adapter: ImagePagerAdapter,
    private val item: ContentUiModel,
    private val action: Int,
) : View.OnClickListener {
    /**
     * Any action other than 0 takes the else branch; bindItem passes only 0 and 1.
     */
    override fun onClick(view: View) = when (action) {
        0 -> adapter.listener.onQuinaryClick(item)
        else -> adapter.listener.onSecondaryClick(item)
    }
}

/** 0 the bookmark button, 1 the mate's name (profile), 2 the text (the content). */
class PagerButtonClickListener(
    private val adapter: ImagePagerAdapter,
    private val item: ContentUiModel,
    private val action: Int,
) : View.OnClickListener {
    /**
     * Any action other than 0 or 1 falls to onPrimaryClick; bindItem uses 2 for that case.
     */
    override fun onClick(view: View) = when (action) {
        0 -> adapter.listener.onQuaternaryClick(item)
        1 -> adapter.listener.onQuinaryClick(item)
        else -> adapter.listener.onPrimaryClick(item)
    }
}

/** 0 the like count (like), 1 the comment count (comments). */
class PagerActionClickListener(
    private val adapter: ImagePagerAdapter,
    private val item: ContentUiModel,
    private val action: Int,
) : View.OnClickListener {
    /**
     * Any nonzero action reaches onSenaryClick.
     */
    override fun onClick(view: View) = when (action) {
        0 -> adapter.listener.onTertiaryClick(item)
        else -> adapter.listener.onSenaryClick(item)
    }
}
