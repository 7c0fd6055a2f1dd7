/*
 * Marks items that a RecyclerView list can diff and shares one DiffUtil callback for them:
 * areItemsTheSame compares the items with equals, and areContentsTheSame compares their getItemKey
 * values.
 */
package app.ui.base

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * List item with unique id for distinguishing the item.
 * Interface for DiffUtil.ItemCallback
 */
interface ListItem : Identifiable {
    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<ListItem> = object : DiffUtil.ItemCallback<ListItem>() {
            override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                return oldItem == newItem
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                return oldItem.getItemKey() == newItem.getItemKey()
            }
        }
    }
}
