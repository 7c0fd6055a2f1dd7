// The chat SDK's app-state watcher under the names the delayed background check imports it by: the holder
// of the app's state, and what its listeners are told when the app went to the background.
package applifecycle

import app.api.StateListener

typealias AppStateTracker = app.api.AppStateHolder

object StateCallbacks {
    /** The app went to the background (AppStateHolder tells its listeners the same through reconnect2). */
    val background: (StateListener) -> Unit = { it.reconnect2() }
}
