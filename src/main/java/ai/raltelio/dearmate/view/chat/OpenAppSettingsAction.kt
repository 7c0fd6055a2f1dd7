/*
 * Opens the system app-details settings screen for this app's own package, as a new task, from the
 * chat detail activity.
 */
package ai.raltelio.dearmate.view.chat

import android.content.Intent
import android.net.Uri

class OpenAppSettingsAction(
    private val activity: ChatDetailActivity
) : () -> Unit {
    override fun invoke() {
        val action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        val intent = Intent(action).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The package scheme URI picks which app's details page is shown.
            data = Uri.fromParts("package", activity.packageName, null)
        }
        activity.startActivity(intent)
    }
}
