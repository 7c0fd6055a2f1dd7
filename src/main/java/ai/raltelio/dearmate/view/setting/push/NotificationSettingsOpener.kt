/*
 * Opens the system notification settings page for this app by starting an activity with the
 * app-notification-settings action and this package's name.
 */
package ai.raltelio.dearmate.view.setting.push

import android.content.Context
import android.content.Intent

internal class NotificationSettingsOpener(
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        val intent = Intent()
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        context.startActivity(intent)
    }
}
