/*
 * Shows a focusable popup for a chat message, holding a vertical menu list and a horizontal reply
 * list. The content view is inflated lazily and reused from then on. The init block builds the
 * window, click and dismiss listeners, both recyclers and their adapters in one pass. updateLayout
 * swaps which container sits on top, and isShowingBelow compares the anchor's combined position
 * against half the chat list's height.
 */
package app.chat3

import ai.raltelio.dearmate.R
import ai.raltelio.dearmate.view.chat.ChatDetailActivity
import android.view.View
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ImageListAdapter
import app.adapter.ItemListAdapter2
import app.listeners.ActionClickListener
import app.listeners.ViewClickListener
import app.model.ChatRoomDetailInfo
import app.model3.Location
import app.task.VerticalSpacingDecoration
import app.util.dpToPx

class ChatMenuPopup(
    activity: ChatDetailActivity,
    val anchorView: View,
    val rootView: View,
    val chatListView: RecyclerView,
    val menuWidth: Int,
    val menuHeight: Int,
    messageCount: Int,
    menus: ChatRoomDetailInfo.ChatMenuModel,
    replies: List<ChatRoomDetailInfo.Menu>,
    isLastChat: Boolean,
    val onMenuClick: (ChatRoomDetailInfo.Menu) -> Unit,
    val onReplyClick: (String) -> Unit,
    val onDismiss: () -> Unit,
) {
    // Layout resource inflated as the popup content
    val layoutId = 2131558676
    /**
     * The lazy delegate runs InflateLayoutProvider once on first access and caches the view, so
     * every getPopupView call returns the same instance.
     */
    @get:JvmName("popupViewLazy")
    private val popupView by lazy(InflateLayoutProvider(activity, this))
    lateinit var popupWindow: PopupWindow
    lateinit var menuRecycler: RecyclerView
    lateinit var replyRecycler: RecyclerView

    init {
        getPopupView().setOnClickListener(ViewClickListener(this, 2))
        // -2 is WRAP_CONTENT for both width and height, and the last argument makes the window
        // focusable.
        popupWindow = PopupWindow(getPopupView(), -2, -2, true)
        popupWindow.setOnDismissListener(DismissListener(this, 1))
        getPopupView().setOnClickListener(ActionClickListener(this, 2))
        // requireViewById throws instead of returning null when the inflated layout lacks this id.
        menuRecycler = ViewCompat.requireViewById(getPopupView(), R.id.chatMenuRecyclerView)
        replyRecycler = ViewCompat.requireViewById(getPopupView(), R.id.chatReplyRecyclerView)
        val context = getPopupView().context
        // Orientation 0 is HORIZONTAL, so replies scroll sideways, while the menu list below uses
        // 1, VERTICAL.
        val layoutManager = LinearLayoutManager(context, 0, false)
        val replyAdapter = ImageListAdapter(
            replies,
            ItemSelectedDismissAction(
                this
            )
        )
        replyRecycler.layoutManager = layoutManager
        replyRecycler.adapter = replyAdapter
        replyRecycler.isNestedScrollingEnabled = false
        // For example, isLastChat with 3 messages picks menusOfLastChat, but isLastChat with 2
        // messages still gets menusOfCommonChat.
        val items =
            if (isLastChat && messageCount > 2) menus.menusOfLastChat else menus.menusOfCommonChat
        menuRecycler.layoutManager = LinearLayoutManager(getPopupView().context, 1, false)
        menuRecycler.adapter = ItemListAdapter2(
            items,
            DismissOnItemAction(
                this
            )
        )
        menuRecycler.isNestedScrollingEnabled = false
        menuRecycler.addItemDecoration(VerticalSpacingDecoration(dpToPx(5).toInt()))
        replyRecycler.addItemDecoration(MessageSpacingDecoration())
    }

    /**
     * Edits a clone of the current constraints and writes them back only at applyTo, so nothing
     * changes on screen until the last step.
     */
    fun updateLayout(isBelow: Boolean) {
        val layout = getPopupView().findViewById<ConstraintLayout>(R.id.msgPopLayout)
        val constraintSet = ConstraintSet()
        constraintSet.clone(layout)
        if (isBelow) {
            constraintSet.connect(R.id.chatMenuContainer, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            // Side 4 is ConstraintSet.BOTTOM, and clearing it leaves the container anchored by its
            // top alone.
            constraintSet.clear(R.id.chatMenuContainer, 4)
            constraintSet.connect(R.id.chatReplyContainer, ConstraintSet.TOP, R.id.chatMenuContainer, ConstraintSet.BOTTOM)
            constraintSet.setMargin(R.id.chatReplyContainer, ConstraintSet.TOP, dpToPx(4).toInt())
        } else {
            constraintSet.connect(R.id.chatReplyContainer, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.clear(R.id.chatReplyContainer, 4)
            constraintSet.connect(R.id.chatMenuContainer, ConstraintSet.TOP, R.id.chatReplyContainer, ConstraintSet.BOTTOM)
            constraintSet.setMargin(R.id.chatMenuContainer, ConstraintSet.TOP, 0)
        }
        constraintSet.applyTo(layout)
    }

    fun getPopupView(): View = popupView

    /**
     * Sums the y of rootView and anchorView. For y 900 against a measured height of 1600, 900 >
     * 800 gives true. Before measurement the height is 0, so any positive y gives true.
     */
    fun isShowingBelow() = combinePosition(rootView, anchorView).y > chatListView.measuredHeight / 2

    companion object {
        @JvmStatic
        fun combinePosition(view: View, view1: View): Location {
            return Location(
                (view.x + view1.x).toInt(),
                (view.y + view1.y).toInt()
            )
        }
    }
}
