/*
 * Builds the popup's content view by inflating menuPopup.layoutId with the activity's layout
 * inflater service.
 */
package app.chat3

import ai.raltelio.dearmate.view.chat.ChatDetailActivity
import android.content.Context
import android.view.LayoutInflater
import android.view.View

class InflateLayoutProvider(val activity: ChatDetailActivity,
    val menuPopup: ChatMenuPopup
) : Function0<View> {
    override fun invoke(): View {
        val inflater: LayoutInflater =
            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Because the root is null, the inflated view has no parent, and the layout's root layout
        // params are not applied.
        return inflater.inflate(menuPopup.layoutId, null)
    }
}
