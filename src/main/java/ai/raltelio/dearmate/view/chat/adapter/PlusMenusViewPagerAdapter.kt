/*
 * Splits a list of room menus into RecyclerView pages. Each page is a four-column grid that does
 * not scroll vertically and shows up to eight menus. Each page is bound to its own item adapter,
 * which reports clicks to the given listener. The page count comes from the item count, and each
 * bound page slices its menus out of the shared list.
 */
package ai.raltelio.dearmate.view.chat.adapter

import ai.raltelio.dearmate.R
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemListAdapter2 as ItemListAdapter
import app.binding.validation.dpToPx
import app.databinding.ListBinding4
import app.model.ChatRoomDetailInfo
import app.task.VerticalSpacingDecoration

class PlusMenusViewPagerAdapter(
    private val horizontalPadding: Int,
    private val verticalPadding: Int,
    private val items: List<ChatRoomDetailInfo.Menu>,
    private val onItemClickListener: (ChatRoomDetailInfo.Menu) -> Unit
) : RecyclerView.Adapter<PlusMenusViewPagerAdapter.PlusMenuPageViewHolder>() {


    override fun getItemCount(): Int {
        // Ceiling division: 17 items give (17 + 7) / 8 = 3 pages. Fewer than eight items,
        // including none, still give one page; with none, that page binds an empty sublist.
        return if (items.size / pageSize == 0) 1 else (items.size + pageSize - 1) / pageSize
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PlusMenuPageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ListBinding4>(inflater, R.layout.item_plus_menus, parent, false)
        val layoutManager = object : GridLayoutManager(
            parent.context, 4
        ) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setPadding(
            horizontalPadding, verticalPadding, horizontalPadding, verticalPadding
        )

        val spacingDp = 6
        val spacingPx = spacingDp.dpToPx().toInt()
        // The decoration is added only when a holder is created, so rebinding the holder does not
        // stack more spacing.
        val spacingDecoration = VerticalSpacingDecoration(spacingPx)
        binding.recyclerView.addItemDecoration(spacingDecoration)
        return PlusMenuPageViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: PlusMenuPageViewHolder,
        position: Int
    ) {
        // Each page shows up to pageSize menus
        val startIndex = position * pageSize
        // For page 2 with 17 items, start is 16 and end is min(23, 16) = 16, so subList(16, 17)
        // holds only the last menu. End is inclusive, hence the +1 below.
        val endIndex = (startIndex + (pageSize - 1)).coerceAtMost(items.size - 1)
        val subList = items.subList(startIndex, endIndex + 1)
        val adapter = ItemListAdapter(subList, onItemClickListener)
        holder.binding.recyclerView.adapter = adapter
    }


    inner class PlusMenuPageViewHolder(
        val binding: ListBinding4
    ) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val pageSize = 8
    }
}
