package app.context

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener

interface ContextListener : OnContextAvailableListener {
    /**
     * Called with a non-null Context.
     */
    fun onContextReady(context: Context)

    /** Hands the context on to onContextReady, so these listeners register with addOnContextAvailableListener. */
    override fun onContextAvailable(context: Context) = onContextReady(context)
}
