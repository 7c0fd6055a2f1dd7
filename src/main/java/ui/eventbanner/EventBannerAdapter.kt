/*
 * Shows event banner images in a RecyclerView, loading each with Glide at its full source size and
 * passing taps to the given listener along with the tapped item. Each view holder sizes its image
 * to the screen width with a 90:390 height ratio.
 */
package ui.eventbanner

import ai.raltelio.dearmate.R

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.chatbot.model.EventBannerUiModel
import app.component.DisplayType
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target

class EventBannerAdapter(private val mContext: Context,
                         private val items: ArrayList<EventBannerUiModel>, private val listener: OnBannerClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val displayType = DisplayType.Variation.TABLET
    private val layoutResId = when (displayType) {
        DisplayType.Variation.TABLET -> R.layout.item_banner_event_list
        else -> R.layout.item_banner_event_list
    }
    /**
     * Computed once at construction, so later changes to the items list are not reflected. Because
     * displayType is TABLET, this is items.size; other variations would report 1000 positions when
     * there is more than one item.
     */
    private var itemCount = when (displayType) {
        DisplayType.Variation.TABLET -> items.size
        else -> if (items.size == 1) 1 else 1000
    }

    fun interface OnBannerClickListener {
        fun onBannerClick(item: EventBannerUiModel)
    }

    override fun getItemCount() = itemCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BannerViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: BannerViewHolder = holder as BannerViewHolder
        // Maps any position back into the list, e.g. position 7 with 3 items binds index 1.
        val index = position % items.size
        val item = items[index]
        Glide.with(mContext).load(item.displayImg).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(viewHolder.bannerImage)
        viewHolder.bannerImage.setOnClickListener { listener.onBannerClick(item) }
    }

    inner class BannerViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)) {
       val bannerImage: ImageView = itemView.findViewById<ImageView>(R.id.bannerView_event_bannerImg)!!

        init {
            val screenWidth = mContext.resources.displayMetrics.widthPixels.toFloat()
            // Equals screenWidth * 90 / 390, e.g. a width of 1080 gives about 249.2, stored as 249
            // px.
            val bannerHeightRatio = 90 / (390f / screenWidth)
            val lp = bannerImage.layoutParams
            lp.height = bannerHeightRatio.toInt()
            lp.width = screenWidth.toInt()
            bannerImage.layoutParams = lp
        }
    }
}
