package net.ellazo

import java.io.Serializable

/**
 * Notifications come back as a bare Serializable; marking one read returns untyped Any?.
 */
interface NotificationApi {
    suspend fun fetchNotifications(): Serializable
    suspend fun markNotificationRead(code: Int, url: String): Any?
}
