/*
 * Shows a fixed list of menu entries as image tiles. onCreateViewHolder inflates the reply popup
 * item layout, and onBindViewHolder loads a drawable with Glide and wires a tap to onItemClick
 * with the position and the menu entry.
 */
package app.adapter

import ai.raltelio.dearmate.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.model.ChatRoomDetailInfo
import app.databinding.ImageOnlyBinding2
import com.bumptech.glide.Glide

class ImageListAdapter(
    val items: List<ChatRoomDetailInfo.Menu>,
    val onItemClick: (Int, ChatRoomDetailInfo.Menu) -> Unit
) : RecyclerView.Adapter<ImageListAdapter.ImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ImageOnlyBinding2>(inflater, R.layout.popup_item_chat_reply, parent, false)
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val item = items[position]
        val listener = onItemClick

        // The entry's own data does not pick the image: position 0 gets placeholder 01, and any
        // other position, such as 1 or 5, gets placeholder 02.
        if (position == 0) {
            Glide.with(holder.binding.imageView)
                .load(R.drawable.img_placeholder_01)
                .into(holder.binding.imageView)
        }
        else {
            Glide.with(holder.binding.imageView)
                .load(R.drawable.img_placeholder_02)
                .into(holder.binding.imageView)
        }

        // The callback receives the position captured at bind time, so it matches items only while
        // the list is unchanged.
        holder.binding.root.setOnClickListener { listener(position, item) }
    }

    override fun getItemCount(): Int = items.size

    class ImageViewHolder(val binding: ImageOnlyBinding2) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * Equals the 0 that RecyclerView's default getItemViewType returns, since this adapter
             * does not override it.
             */
            const val DEFAULT_VIEW_TYPE = 0
        }
    }
}
