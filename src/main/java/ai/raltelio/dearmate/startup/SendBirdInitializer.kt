/*
 * A startup initializer with no dependencies that sets up the Sendbird Chat SDK with the
 * application context, error-level logging and a StackTracePrinter. It then registers a
 * SendbirdPushHandler with PushHelper, so push handling is registered only after the SDK has been
 * initialized.
 */
package ai.raltelio.dearmate.startup

import android.content.Context
import androidx.startup.Initializer
import com.sendbird.android.SendbirdChat
import app.logging.LogLevel
import app.events.StackTracePrinter
import notification.SendbirdPushHandler
import app.params.InitParams
import push.PushHelper

class SendBirdInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // The application context is used so the SDK does not keep a reference to the context that
        // started it.
        val appContext = context.applicationContext
        SendbirdChat.initialize(
            initParams = InitParams(
                appId = "YOUR_SENDBIRD_APP_ID",
                context = appContext,
                false,
                logLevel = LogLevel.ERROR,
                false,
                null,
            ),
            stackTracePrinter = StackTracePrinter(),
        )
        PushHelper.apply {
            register(SendbirdPushHandler())
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
