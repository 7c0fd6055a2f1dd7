package ai.raltelio.dearmate.compose

import kotlinx.coroutines.delay
import androidx.compose.foundation.pager.PagerState as q_2
import app.task.ProvisioningKeys

// Moves to the next page every interval seconds, wrapping back to the first one
private suspend fun NumberItemTicker(pager: q_2, pageCount: Int) {
    val interval = ProvisioningKeys.STORE.getBannerRotationInterval()
    while (true) {
        delay(1000L * interval)
        // With interval 5 the wait is 5000 ms, and on page 2 of 3 the next page is (2 + 1) % 3 =
        // 0. With no pages the target is 0.
        val next = if (pageCount > 0) (pager.currentPage + 1) % pageCount else 0
        pager.scrollToPage(next)
    }
}
