// The app's chat push handler (the app registers it in SendBirdInitializer; the first commit does not hold
// it): a chat push ({"sendbird": {"channel": {"name"}, "message"}} in the FCM data) is shown as a
// notification; tapping it opens the app.
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import com.google.gson.JsonParser
import push.PushHandler

class SendbirdPushHandler : PushHandler() {
    override fun alwaysReceiveMessage(): Boolean = false

    override fun onMessageReceived(context: Context, data: Map<String, String>) {
        val payload = data["sendbird"] ?: return
        val json = try {
            JsonParser.parseString(payload).asJsonObject
        } catch (e: Exception) {
            return
        }
        val title = json.getAsJsonObject("channel")?.get("name")?.asString.orEmpty()
        val text = json.get("message")?.asString.orEmpty()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Chat", NotificationManager.IMPORTANCE_HIGH))
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val tap = launch?.let { PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE) }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.sym_action_chat)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setContentIntent(tap)
            .build()
        manager.notify(payload.hashCode(), notification)
    }

    private companion object {
        const val CHANNEL_ID = "chat_messages"
    }
}
