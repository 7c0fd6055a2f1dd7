/*
 * Reducer that removes the entry at index from a copy of blocks; an index out of range throws.
 */
package ai.raltelio.dearmate.view.setting.block

class UnblockItemUpdate(private val index: Int) : (BlockViewModel.State) -> BlockViewModel.State {
    override fun invoke(state: BlockViewModel.State) = state.copy(blocks = state.blocks.toMutableList().apply { removeAt(index) })
}
