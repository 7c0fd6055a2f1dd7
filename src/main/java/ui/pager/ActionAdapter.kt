package ui.pager

import app.databinding.ButtonImageBinding
import app.result.model.ResultMateUiModel
import app.search.result.MateResultListener
import app.ui.base.BaseRecyclerViewAdapter
import app.ui.base.BaseRecyclerViewAdapter.BindingViewHolder

internal class ActionAdapter(
    listener: MateResultListener,
) : BaseRecyclerViewAdapter<ResultMateUiModel>(
    *ActionItemType.values(),
) {
    /**
     * This assignment compiles only because MateResultListener is also an ActionListener.
     */
    @JvmField
    val listener: ActionListener = listener

    interface ActionListener {
        fun onPrimary(item: ResultMateUiModel)
        fun onSecondary(item: ResultMateUiModel)
        /** A row picked from the result pager: the mate's profile, as the icon opens it. */
        fun onItemSelected(item: ResultMateUiModel) = onPrimary(item)
    }

    /**
     * The form the search screen implements: the icon opens the profile, the label and the button
     * open the chat.
     */
    interface ItemListener : ActionListener {
        fun onProfileClick(item: ResultMateUiModel)
        fun onChatClick(item: ResultMateUiModel)
        override fun onPrimary(item: ResultMateUiModel) = onProfileClick(item)
        override fun onSecondary(item: ResultMateUiModel) = onChatClick(item)
    }

    override fun bindItem(
        holder: BindingViewHolder<ResultMateUiModel>,
        item: ResultMateUiModel,
        position: Int
    ) {
        super.bindItem(holder, item, position)

        when (val binding = holder.binding) {
            is ButtonImageBinding -> {
                // The icon triggers the primary action; the label and the button both trigger the
                // secondary one.
                binding.iconView.setOnClickListener { listener.onPrimary(item) }
                binding.labelView.setOnClickListener { listener.onSecondary(item) }
                binding.actionButton.setOnClickListener { listener.onSecondary(item) }
            }
        }
    }
}
