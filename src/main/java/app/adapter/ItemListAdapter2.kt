/*
 * Shows menu entries as thumbnails with titles. Each bind loads the entry's imageUrl through Glide
 * into the image view, sets the entry's label as the title, and sends a tap to onItemClick with
 * that entry.
 */
package app.adapter

import ai.raltelio.dearmate.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.model.ChatRoomDetailInfo
import app.databinding.ThumbnailItemBinding2
import com.bumptech.glide.Glide

class ItemListAdapter2(
    val items: List<ChatRoomDetailInfo.Menu>,
    val onItemClick: (ChatRoomDetailInfo.Menu) -> Unit
) : RecyclerView.Adapter<ItemListAdapter2.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ThumbnailItemBinding2>(
            inflater, R.layout.popup_item_chat_menu, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        val listener = onItemClick

        // Glide.with on the view ties the load to that view's lifecycle, and into() on a recycled
        // view replaces any earlier request for it, so an old image does not land on the new
        // entry.
        Glide.with(holder.binding.imageView)
            .load(item.imageUrl)
            .into(holder.binding.imageView)
        holder.binding.titleView.text = item.label

        // The lambda captures this bind's item, so a recycled holder reports whichever entry it
        // was last bound to.
        holder.binding.root.setOnClickListener { listener(item) }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Declared inner, so each holder keeps a reference to its enclosing adapter.
     */
    inner class ItemViewHolder(val binding: ThumbnailItemBinding2) : RecyclerView.ViewHolder(binding.root)
}
