package ui.pager

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.viewtype.ItemViewTypes
import app.databinding.PostDetailBinding
import app.result.model.ResultContentUiModel
import app.ui.base.BaseRecyclerViewAdapter
import app.ui.base.ViewType
import app.util.getRecyclerView

/**
 * Pages result items through a PostDetailBinding and forwards each tapped action to the listener.
 */
class ImagePagerAdapter(
    val listener: PagerListener,
) : BaseRecyclerViewAdapter<ResultContentUiModel>(
    PageItemType.values(),
) {
    interface PagerListener {
        fun onShare(model: ResultContentUiModel)
        fun onCopy(model: ResultContentUiModel)
        fun onDownload(model: ResultContentUiModel)
        fun onReport(model: ResultContentUiModel)
        fun onDelete(model: ResultContentUiModel)
        fun onSave(model: ResultContentUiModel)
    }

    override fun bindItem(
        holder: BindingViewHolder,
        item: ResultContentUiModel,
        position: Int
    ) {
        // Base binding runs first; click handlers for this item are attached after it.
        super.bindItem(holder, item, position)

        // Only PostDetailBinding holders get handlers; other bindings keep what the base bound.
        when (val binding = holder.binding) {
            is PostDetailBinding -> {
                binding.coverImage.setOnClickListener { listener.onReport(item) }
                binding.likeCount.setOnClickListener { listener.onCopy(item) }
                binding.commentCount.setOnClickListener { listener.onDownload(item) }
                binding.shareButton.setOnClickListener { listener.onShare(item) }
                binding.bookmarkButton.setOnClickListener { listener.onReport(item) }
                binding.titleText.setOnClickListener { listener.onCopy(item) }
                binding.cardButton.setOnClickListener { listener.onDownload(item) }

                when {
                    // With several images the counter starts on the first page, e.g. "1/3" for
                    // three images.
                    item.images.size > 1 -> {
                        binding.pageCountText.text = "1/${item.images.size}"
                        binding.ibRight.visibility = View.VISIBLE
                        // This callback keeps the arrows and the counter in step as pages change.
                        binding.vpContent.registerOnPageChangeCallback(
                            PageIndicatorListener(binding, item)
                        )
                    }
                    else -> {
                        // One image or none needs no arrows, so both are hidden.
                        binding.ibRight.visibility = View.GONE
                        binding.ibLeft.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        viewType: ViewType,
        parent: RecyclerView
    ): BindingViewHolder {
        val holder = super.createViewHolder(inflater, viewType, parent)

        when (val binding = holder.binding) {
            is PostDetailBinding -> {
                // The inner pager gets its adapter once per holder, not on every bind.
                binding.vpContent.adapter = ItemViewTypes()
                // Without an item animator, changes in the inner list are applied without
                // animation.
                binding.vpContent.getRecyclerView().itemAnimator = null

                // Arrow buttons page through the images
                binding.ibRight.setOnClickListener { binding.vpContent.currentItem += 1 }
                binding.ibLeft.setOnClickListener { binding.vpContent.currentItem -= 1 }
            }
        }

        return holder
    }
}
