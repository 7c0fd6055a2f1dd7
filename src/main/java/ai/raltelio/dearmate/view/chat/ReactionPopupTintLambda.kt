/*
 * The callback ChatMenuPopup gets for restyling the pressed message view. It sets the view's
 * background tint to the dim colour, which replaces the highlight tint set when the popup opened.
 */
package ai.raltelio.dearmate.view.chat

import ai.raltelio.dearmate.R
import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat

class ReactionPopupTintLambda(
    chatDetailActivity: ChatDetailActivity,
    view: View
) : Function0<Unit> {
    private val chatDetailActivity = chatDetailActivity
    private val view = view

    override fun invoke() {
        view.setBackgroundTintList(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    chatDetailActivity,
                    R.color.dim
                )
            )
        )
    }
}
