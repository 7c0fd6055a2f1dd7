/*
 * Binds mate content items into rows that each hold an inner ViewPager2 of images, with arrow
 * buttons and a page counter. createViewHolder sets up each row's pager and arrows once. bindItem
 * then wires the action buttons to the listener and, when there is more than one image, registers
 * a PageChangeListener. A map from pager to callback lets a recycled row drop the callback for its
 * previous item first.
 */
package app.ui.mate

import ai.raltelio.dearmate.view.mate.ChatBotProfileClickHandler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.PagerBinding
import app.ui.base.BaseRecyclerViewAdapter
import app.ui.base.ListEntry
import app.ui.base.ViewType
import app.ui.viewtype.ItemViewTypes
import responses.ListEditor
import ui.mate.MateContentUiModel

class MateAdapter(
    listener: ChatBotProfileClickHandler
) : BaseRecyclerViewAdapter<ListEntry>(*MateViewType.values()) {

    /**
     * The click handler passed in is stored as a MateAdapterListener, which is all the row buttons
     * need.
     */
    private val listener: MateAdapterListener = listener

    /**
     * Holds at most one registered callback per pager, and each bind replaces the entry.
     */
    private val pageCallbacks = HashMap<ViewPager2, ViewPager2.OnPageChangeCallback>()

    override fun bindItem(
        holder: BindingViewHolder<ListEntry>,
        item: ListEntry,
        position: Int
    ) {
        // Every entry must be a MateContentUiModel, because any other ListEntry makes this cast
        // throw.
        val data: MateContentUiModel = item as MateContentUiModel
        super.bindItem(holder, data, position)
        val binding = holder.binding
        if (binding is PagerBinding) {
            binding.pagerBinding.setOnClickListener { v -> listener.onEdit(data) }
            binding.displayNameText.setOnClickListener { v -> listener.onShare(data) }
            binding.backButton.setOnClickListener { v -> listener.onSave(data) }
            binding.actionButton.setOnClickListener { v -> listener.onDelete(data) }
            binding.imageView.setOnClickListener { v -> }
            binding.contentArea.setOnClickListener { v -> }
            binding.reportButton.setOnClickListener { v -> listener.onReport(data) }

            // Without this step, a recycled pager would keep a callback for the old item and show
            // that item's image count.
            pageCallbacks.remove(binding.vpContent)?.let { binding.vpContent.unregisterOnPageChangeCallback(it) }
            if (data.images.size > 1) {
                // The counter starts at the first page, for example 1/4 for four images.
                binding.placeView.text = "1/" + data.images.size
                binding.ibRight.visibility = View.VISIBLE
                val callback = PageChangeListener(
                    binding,
                    data
                )
                pageCallbacks[binding.vpContent] = callback
                binding.vpContent.registerOnPageChangeCallback(callback)
            } else {
                // With zero or one image there is nothing to page to, so both arrows hide and no
                // callback is registered.
                binding.ibRight.visibility = View.GONE
                binding.ibLeft.visibility = View.GONE
            }
        }
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        viewType: ViewType,
        parent: ViewGroup
    ): BindingViewHolder<ListEntry> {
        val holder: BindingViewHolder<ListEntry> = super.createViewHolder(inflater, viewType, parent)
        val binding = holder.binding
        if (binding is PagerBinding) {
            // This runs once per holder, so the inner adapter and the arrow listeners are reused
            // across binds.
            binding.vpContent.adapter = ItemViewTypes()
            // Turns off item animations on the RecyclerView that ListEditor returns for the pager.
            ListEditor.getRecyclerView(binding.vpContent).itemAnimator = null
            binding.ibRight.setOnClickListener { v ->
                binding.vpContent.currentItem = binding.vpContent.currentItem + 1
            }
            binding.ibLeft.setOnClickListener { v ->
                binding.vpContent.currentItem = binding.vpContent.currentItem - 1
            }
        }
        return holder
    }

    interface MateAdapterListener {
        fun onEdit(item: MateContentUiModel?)
        fun onShare(item: MateContentUiModel?)
        fun onSave(item: MateContentUiModel?)
        fun onDelete(item: MateContentUiModel?)
        fun onReport(item: MateContentUiModel?)
    }
}
