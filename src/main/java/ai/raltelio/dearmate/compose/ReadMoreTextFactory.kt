/*
 * Builds the DearReadMoreTextView used by AndroidView in feed cards, passing the white color
 * resource id as both its read-more and main text color before returning it.
 */
package ai.raltelio.dearmate.compose

import ai.raltelio.dearmate.R
import ai.raltelio.dearmate.util.widget.DearReadMoreTextView
import android.content.Context

object ReadMoreTextFactory : Function1<Context, DearReadMoreTextView> {
    override fun invoke(context: Context): DearReadMoreTextView {
        val readMorePostText =
            DearReadMoreTextView(context)
        readMorePostText.setReadMoreColor(
            R.color.white
        )
        readMorePostText.setMainTextColor(
            R.color.white
        )
        return readMorePostText
    }
}
