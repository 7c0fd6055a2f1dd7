package app.platform

import app.logging.Logger
import channel.ChannelNotificationFilter
import com.sendbird.android.SendbirdChat
import handler.CountHandler

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object UnreadCountObserver {
    /**
     * Holds 0 until the first listener callback; only observeUnreadCount writes it.
     */
    private val unreadCount = MutableStateFlow(0)
    val liveUnreadCount: StateFlow<Int> = unreadCount.asStateFlow()

    /**
     * 앱의 totalUnreadMessageCount 정보를 업데이트 한다.
     */
    fun observeUnreadCount() {
        val superChannelFilter = ChannelNotificationFilter.ALL
        val unreadCountListener =
            CountHandler { count, e ->
                e?.let {
                    Logger.error("updateTotalUnreadMessageCount : $it")
                }
                // Set even when e is non-null, after the error has been logged.
                unreadCount.value = count
            }

        if (!SendbirdChat.unreadCountFilters.contains(superChannelFilter)) {
            SendbirdChat.addTotalUnreadMessageCountListener(superChannelFilter, unreadCountListener)
        }

        // 전체 채널 기준으로 totalUnreadMessageCount 를 요청한다.

        SendbirdChat.getTotalUnreadMessageCount(superChannelFilter, unreadCountListener)
    }
}
