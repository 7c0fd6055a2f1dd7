/*
 * Keeps a thread-safe copy-on-write set of context listeners and a volatile, nullable context.
 */
package app.context

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextListenerRegistry {

    val listeners = CopyOnWriteArraySet<ContextListener>()

    @Volatile
    var context: Context? = null

}
