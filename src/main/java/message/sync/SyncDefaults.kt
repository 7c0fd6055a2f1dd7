/*
 * Holds a three-day retention period expressed in milliseconds.
 */
package message.sync

import java.util.concurrent.TimeUnit

object SyncDefaults {
    val RETENTION_MS = TimeUnit.DAYS.toMillis(3)
}
