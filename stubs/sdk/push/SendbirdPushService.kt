// Stand-in for the chat SDK's push delivery (not in the copy): the Firebase messaging service that the
// manifest declares. A new device token goes to PushHelper, which registers it for the connected user; a
// chat push (the "sendbird" entry of the message's data) goes to the push handler the app registered.
package push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class SendbirdPushService : FirebaseMessagingService() {
    override fun onNewToken(token: String) = PushHelper.onNewToken(token)

    override fun onMessageReceived(message: RemoteMessage) {
        if (message.data.containsKey("sendbird")) PushHelper.handler?.onMessageReceived(this, message.data)
    }
}
