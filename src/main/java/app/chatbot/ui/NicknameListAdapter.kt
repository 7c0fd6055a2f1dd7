/*
 * Recycler adapter that binds each entry into the bottom menu layout. It fills the four texts from
 * userName, channelUrl and the two halves of namePair. It also wires four click listeners, and
 * each one receives this adapter and the row position. userName and channelUrl are mutable, so set
 * them before rows are bound or rebound to show new values.
 */
package app.chatbot.ui

import ai.raltelio.dearmate.view.mate.RainbowPuppySettingViewModel
import app.databinding.BottomMenuBinding
import app.listeners.ItemClickListener
import app.ui.base.BaseRecyclerViewAdapter
import app.ui.base.ListEntry

class NicknameListAdapter(
    listener: RainbowPuppySettingViewModel,
    val namePair: Pair<String, String>,
    val onSymbolCallback: (Int)-> Unit
) : BaseRecyclerViewAdapter<ListEntry>(*ChatBotViewType.values()) {

    /**
     * The constructor's view model, stored under its listener interface so the click listeners can
     * reach it.
     */
    @JvmField
    val listener: RainbowPuppyListener = listener

    var userName: String = ""
    var channelUrl: String = ""

    override fun bindItem(holder: BindingViewHolder<ListEntry>, item: ListEntry, position: Int) {
        // Every entry must be a CustomEmotionSymbolUiModel, and any other type throws here.
        item as CustomEmotionSymbolUiModel
        super.bindItem(holder, item, position)

        holder.binding.also { binding ->
            if (binding is BottomMenuBinding) {
                binding.setViewModel(item)
                binding.firstText = userName
                binding.thirdText = channelUrl
                binding.secondText = namePair.first
                binding.fourthText = namePair.second

                binding.setFirstClickListener(
                    CommentWriteTracker(
                        this,
                        position,
                        )
                )
                binding.setSecondClickListener(
                    ListButtonListener(
                        this,
                        position, item
                    )
                )
                binding.setThirdClickListener(
                    DialogButtonListener(
                        this,
                        position,
                        item,
                        2
                    )
                )

                binding.setFourthClickListener(
                    ItemClickListener(
                        this,
                        position, item
                    )
                )


                // Applies the new values at once rather than on the next frame, so a recycled row
                // does not keep showing old text.
                binding.executePendingBindings()
            }
        }

    }
}
