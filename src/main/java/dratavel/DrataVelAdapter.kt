/*
 * Binds answer rows through the base adapter, then wires each row's views to click helpers built
 * for the current item. The helpers receive the adapter itself, from which they reach the
 * listener. The interface's child defaults route those clicks on to its four abstract callbacks.
 */
package dratavel

import app.databinding.PageHeaderBinding
import app.mate.answer.DrataVelUiModel
import app.ui.base.BaseRecyclerViewAdapter

/**
 * A mate's answers to the questions of the day (item_mate_answer). A tap on the card opens the
 * answer's thread, the like count toggles the like, the arrow opens a chat with the mate and the
 * menu button offers both (see DrataVelClickHandler).
 */
class DrataVelAdapter(listener: DrataVelListener) :
    BaseRecyclerViewAdapter<DrataVelUiModel>(*DrataVelItemType.values()) {

    @JvmField
    val listener: DrataVelListener = listener

    /** The same listener under the name the row click helpers read. */
    @JvmField
    val eventListener: DrataVelListener = listener

    interface DrataVelListener {
        /** The menu button. */
        fun onItemClick(item: DrataVelUiModel)

        /** The card: opens the answer's thread. */
        fun onLikeClick(item: DrataVelUiModel)

        /** The like count: toggles the like. */
        fun onDeleteClick(item: DrataVelUiModel)

        /** The arrow: starts a chat with the mate. */
        fun onReplyClick(item: DrataVelUiModel)

        /**
         * The four child defaults only forward. An implementer overrides the abstract callbacks,
         * and overrides these only to change the routing.
         */
        fun onChildItemClick(item: DrataVelUiModel) = onLikeClick(item)

        fun onChildItemActionClick(item: DrataVelUiModel) = onDeleteClick(item)

        fun onChildMenuClick(item: DrataVelUiModel) = onItemClick(item)

        fun onChildMenuActionClick(item: DrataVelUiModel) = onReplyClick(item)
    }

    override fun bindItem(holder: BindingViewHolder<DrataVelUiModel>, item: DrataVelUiModel, position: Int) {
        super.bindItem(holder, item, position)
        (holder.binding as? PageHeaderBinding)?.run {
            // The last argument separates the two views that share one helper type: 0 for the root
            // or the left icon, 1 for the name or the right icon.
            root.setOnClickListener(ChildItemClickListener(this@DrataVelAdapter, item, 0))
            nameText.setOnClickListener(ChildItemClickListener(this@DrataVelAdapter, item, 1))
            leftIcon.setOnClickListener(ChildItemMenuClickListener(this@DrataVelAdapter, item, 0))
            rightIcon.setOnClickListener(ChildItemMenuClickListener(this@DrataVelAdapter, item, 1))
        }
    }
}
