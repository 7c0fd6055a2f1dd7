/*
 * Binds mate chips through the base adapter, using every MateChipViewType as a view type, and
 * gives each bound chip's root view a click that passes that chip's MateUiModel to the listener.
 */
package adapter

import app.ui.base.BaseRecyclerViewAdapter
import app.ui.viewtype.MateChipViewType
import uimodel.MateUiModel

/**
 * The mate chips of the question request: a chip click hands its mate to the listener, which
 * toggles it.
 */
class MateAdapter(
    @JvmField val listener: ItemClickListener
) : BaseRecyclerViewAdapter<MateUiModel>(*MateChipViewType.values()) {

    override fun bindItem(holder: BindingViewHolder<MateUiModel>, item: MateUiModel, position: Int) {
        super.bindItem(holder, item, position)
        // Set again on every bind, so a recycled chip reports the mate it shows now.
        holder.binding.root.setOnClickListener { listener.onMateClick(item) }
    }

    interface ItemClickListener {
        fun onMateClick(mate: MateUiModel)
    }
}
