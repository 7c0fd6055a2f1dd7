/*
 * An androidx.startup initializer with no dependencies that adds a NoOpTask to LogRegistry's task
 * list when it runs.
 */
package ai.raltelio.dearmate.startup

import android.content.Context
import androidx.startup.Initializer
import app.events.NoOpTask
import logging.LogRegistry

class LoggerInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        LogRegistry.tasks.add(NoOpTask())
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
