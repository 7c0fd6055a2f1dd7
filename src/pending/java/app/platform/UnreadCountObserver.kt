package app.platform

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
        val superChannelFilter = ll.s0_2.ALL
        val unreadCountListener =
            pl.h_2 { count, e ->
                e?.let {
                    jl.c_2.a.a(6, "updateTotalUnreadMessageCount : $it")
                }
                // Set even when e is non-null, after the error has been logged.
                unreadCount.value = count
            }

        if (!ll.t0_2.a.contains(superChannelFilter)) {
            an.g_2.a(unreadCountListener, kl.x_2(superChannelFilter))
        }

        // 전체 채널 기준으로 totalUnreadMessageCount 를 요청한다.
        val request = pm.a_2(superChannelFilter, null, kl.o_2.d())

        kl.o_2.i(true).D.q(request, null, kl.f_2(unreadCountListener, 0))
    }
}
