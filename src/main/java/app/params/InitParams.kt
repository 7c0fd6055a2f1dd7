/*
 * Holds initialization settings. As a data class, it gets equals, hashCode and copy from all six
 * constructor properties, including context.
 */
package app.params

import app.logging.LogLevel
import android.content.Context

data class InitParams(
    val appId: String,
    val context: Context,
    val useCaching: Boolean,
    var logLevel: LogLevel,
    var isForeground: Boolean,
    var appVersion: String?
) {

    override fun toString(): String {
        return "InitParams(appId=$appId, context=$context, useCaching=$useCaching, logLevel=$logLevel, isForeground=$isForeground, appVersion=$appVersion)"
    }
}
