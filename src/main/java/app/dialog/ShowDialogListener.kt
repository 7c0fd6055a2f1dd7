/*
 * Styles an AlertDialog once it appears: the positive button turns bold, and the message text gets
 * a bundled regular font, a color resource referenced by raw id, and a 14sp size.
 */
package app.dialog

import ai.raltelio.dearmate.R
import ai.raltelio.dearmate.view.SchemeActivity
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

class ShowDialogListener(val dialog: AlertDialog, val activity : SchemeActivity  ) : DialogInterface.OnShowListener {


    /**
     * Runs after the dialog's views exist; before the dialog is shown, getButton and findViewById
     * can return null.
     */
    override fun onShow(dialog: DialogInterface) {
        val dialog = dialog as AlertDialog

        val buttonColor = dialog.getButton(DialogInterface.BUTTON_POSITIVE)

        // Reads the message view from the constructor's dialog rather than the callback argument,
        // so both must be the same dialog.
        val messageTextView = this.dialog.findViewById<View>(android.R.id.message) as TextView
        buttonColor.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        val font = activity.getResources().getFont(R.font.pretendard_regular)
        messageTextView.setTypeface(font)
        val messageColor = ContextCompat.getColor(this.dialog.context, 2131099791)
        messageTextView.setTextColor(messageColor)
        messageTextView.setTextSize(14f)


    }
}
