/*
 * Closes the fragment's stored alertDialog only while its activity exists and is neither finishing
 * nor destroyed.
 */
package imagedialog

class DismissDialogJob(private val fragment: ImageDialogFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.activity?.isFinishing == false && fragment.activity?.isDestroyed == false) {
            fragment.alertDialog?.dismiss()
        }
    }
}
