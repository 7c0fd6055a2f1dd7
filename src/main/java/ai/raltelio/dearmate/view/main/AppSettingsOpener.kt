/*
 * Opens the system app-details settings page for this app's own package, starting it as a new task
 * from MainActivity.
 */
package ai.raltelio.dearmate.view.main

import android.content.Intent
import android.net.Uri
import android.provider.Settings

class AppSettingsOpener(private val activity: MainActivity) : Function0<Unit> {
	override fun invoke() {
		activity.startActivity(
			Intent().apply {
				action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
				addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				data = Uri.fromParts("package", activity.packageName, null)
			}
		)
	}
}
