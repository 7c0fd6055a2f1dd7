package app.context

import android.content.Context

interface ContextListener {
    /**
     * Called with a non-null Context.
     */
    fun onContextReady(context: Context)
}
