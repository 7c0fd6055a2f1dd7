// Stand-in for the chat SDK's push handler base (not in the copy): the app subclasses it to show pushes;
// the SDK asks it for the device's FCM token and registers that token for the connected user.
package push

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging

abstract class PushHandler {
    /** Whether the token replaces all the user's other tokens on the server. */
    open val isUniquePushToken: Boolean = false

    /** Whether pushes come even while the app is connected. */
    open fun alwaysReceiveMessage(): Boolean = false

    /**
     * This stub receives only the FCM data map, while the chat SDK's SendbirdPushHandler is handed
     * the whole Firebase RemoteMessage.
     */
    abstract fun onMessageReceived(context: Context, data: Map<String, String>)

    /** The device's FCM token, handed to onToken when Firebase gives it. */
    open fun fetchToken(onToken: (String) -> Unit) {
        try {
            FirebaseMessaging.getInstance().token.addOnSuccessListener { onToken(it) }
        } catch (e: IllegalStateException) {
            app.logging.Logger.warn("No FCM token: ${e.message}")
        }
    }
}
