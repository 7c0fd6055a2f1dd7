/*
 * Fits the chat screen around the system bars and the keyboard on each insets pass, and records
 * the keyboard height, state and offsets on the activity. When the list sits at its bottom, it
 * keeps the newest message in view.
 */
package app.chat3

import ai.raltelio.dearmate.view.chat.ChatDetailActivity
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import app.databinding.ChatDetailBinding2
import app.insets.InitialPadding

class ChatInsetsListener(
    initialPadding: InitialPadding,
    private val activity: ChatDetailActivity,
    private val binding: ChatDetailBinding2
) : OnApplyWindowInsetsListener {
    
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Keyboard and system bars are combined here, so the bottom value grows to include the
        // keyboard while it is open.
        val sysBarInsets = insets.getInsets(
            WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.systemBars()
        )
        activity.popupYOffset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom


            if (ChatDetailActivity.isImeVisible(activity)) {
                if (activity.imeHeight == 0) {
                    // The keyboard height is measured only once, while it is still 0. For example,
                    // a combined bottom of 900 minus a bar offset of 48 gives 852, and the extra
                    // panel takes that height.
                    activity.imeHeight = sysBarInsets.bottom - activity.popupYOffset
                    activity.viewDataBinding.extra.updateLayoutParams {
                        height = activity.imeHeight
                    }
                }
                ChatDetailActivity.getBinding(activity).extra.visibility = View.GONE
                ChatDetailActivity.getBinding(activity).scrollIcon.setImageDrawable(activity.placeholderDrawable.value)
                activity.currentState = 2
                // If the list cannot scroll further down, it was at the bottom, so it jumps to the
                // last item.
                if (!activity.viewDataBinding.messageList.canScrollVertically(1)) {
                    val layoutManager = ChatDetailActivity.getBinding(activity).messageList.layoutManager
                    val adapter = ChatDetailActivity.getBinding(activity).messageList.adapter
                    if (layoutManager != null && adapter != null) {
                        layoutManager.scrollToPosition(adapter.itemCount - 1)
                    }
                }
            } else if (!ChatDetailActivity.isImeVisible(activity) && binding.extra.visibility == View.GONE) {
                // This branch runs only when the keyboard is hidden and the extra panel is also
                // gone.
                activity.currentState = 1
                if (!activity.viewDataBinding.messageList.canScrollVertically(1)) {
                    val layoutManager = ChatDetailActivity.getBinding(activity).messageList.layoutManager
                    val adapter = ChatDetailActivity.getBinding(activity).messageList.adapter

                    if (layoutManager != null && adapter != null) {
                        layoutManager.scrollToPosition(adapter.itemCount - 1)
                    }
                }
            }

        // Padding by the combined insets keeps content above the bars and the open keyboard.
        binding.root.updatePadding(
                left = sysBarInsets.left,
                top = sysBarInsets.top,
                right = sysBarInsets.right,
                bottom = sysBarInsets.bottom
        )
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
