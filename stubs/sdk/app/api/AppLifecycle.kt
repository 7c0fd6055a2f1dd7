// Stand-ins for the chat SDK's app-state and network watchers (not in the copy). ChatClient listens to
// both: StateListener hears the app go to the background (reconnect2) and come back (disconnect2),
// AppLifecycleListener hears the network go (onBackground2) and come back (onForeground2).
package app.api

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import broadcast.Broadcaster
import client.cache.AppState
import java.util.concurrent.atomic.AtomicReference

interface StateListener {
    fun reconnect2()
    fun disconnect2()
}

interface AppLifecycleListener {
    fun onBackground2()
    fun onForeground2()
}

/** Counts started activities: the app is in the foreground while one is started. */
class AppStateHolder(application: Application, initialState: AppState) : Application.ActivityLifecycleCallbacks {
    var autoBackgroundDetection: Boolean = true
    val appState = AtomicReference(initialState)
    val listeners = Broadcaster<StateListener>(true)
    private var started = 0

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0 && autoBackgroundDetection && appState.getAndSet(AppState.FOREGROUND) != AppState.FOREGROUND) {
            listeners.broadcast { it.disconnect2() }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--started <= 0) {
            started = 0
            if (autoBackgroundDetection && appState.getAndSet(AppState.BACKGROUND) != AppState.BACKGROUND) {
                listeners.broadcast { it.reconnect2() }
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}

/** Follows the default network: lost and available again. */
class SessionHandler(context: Context) {
    val listeners = Broadcaster<AppLifecycleListener>(true)

    init {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        connectivity?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = listeners.broadcast { it.onForeground2() }
            override fun onLost(network: Network) = listeners.broadcast { it.onBackground2() }
        })
    }
}
