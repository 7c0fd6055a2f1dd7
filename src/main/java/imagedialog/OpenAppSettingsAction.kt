/*
 * Opens the system app-details settings screen for this package in a new task, so the user can
 * grant a refused permission.
 */
package imagedialog

import android.content.Intent
import android.net.Uri
import android.provider.Settings

class OpenAppSettingsAction(private val fragment: ImageDialogFragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = Uri.fromParts("package", fragment.requireContext().packageName, ImageDialogFragment.tag)
        fragment.startActivity(intent)
    }
}
