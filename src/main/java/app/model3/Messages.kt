/*
 * Wraps a list of alert messages with a random UUID per instance.
 */
package app.model3

import app.alert.BaseMessage
import java.util.UUID

data class Messages(
    val messages: List<BaseMessage> = emptyList(),
    val id: UUID = UUID.randomUUID()
)
