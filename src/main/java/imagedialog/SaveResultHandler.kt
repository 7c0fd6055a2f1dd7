/*
 * Handles the result of saving the capture area: a null Uri is ignored, while a non-null one shows
 * a confirmation dialog stored in fragment.alertDialog so DismissDialogJob can close it.
 */
package imagedialog

import ai.raltelio.dearmate.R
import android.net.Uri
import app.ui.base.ButtonAlertDialog

class SaveResultHandler(private val fragment: ImageDialogFragment) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri != null) {
            val messageComplete = fragment.activity?.getString(R.string.fr_image_dialog_toast_download_complete) ?: "complete"
            ButtonAlertDialog.AlertBuilder(fragment.requireContext()).apply {
                message = messageComplete
                positiveText = "확인"
                onPositive = DismissDialogJob(fragment)
            }.create().also {
                it.show()
                fragment.alertDialog = it
            }
        }
    }
}
