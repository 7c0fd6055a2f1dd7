/*
 * Closes the fragment's alertDialog when its activity exists and is neither finishing nor
 * destroyed; a null activity skips it.
 */
package imagedialog

class DismissDialogTask(private val fragment: ImageDialogFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.activity?.isFinishing == false && fragment.activity?.isDestroyed == false) {
            fragment.alertDialog?.dismiss()
        }
    }
}
