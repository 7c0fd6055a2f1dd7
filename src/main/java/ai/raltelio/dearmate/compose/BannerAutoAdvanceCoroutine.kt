/*
 * Scrolls a pager forward one page at a fixed interval, wrapping from the last page back to the
 * first. The interval in seconds is read once from shared preferences before the loop starts.
 */
package ai.raltelio.dearmate.compose

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.delay
import app.task.PreferenceStore
import app.task.ProvisioningKeys
import android.content.Context

@OptIn(ExperimentalPagerApi::class)
suspend fun bannerAutoAdvanceCoroutine(pager: PagerState, pageCount: Int) {
    // Interval in seconds; a missing or unparsable preference falls back to 0
    val intervalSeconds = try {
        val key = ProvisioningKeys.BANNER_ROTATION_INTERVAL_KEY
        val value = try {
            val preferences = PreferenceStore.appContext!!.getSharedPreferences("default_preferences", Context.MODE_PRIVATE)
            preferences.getString(key, "") ?: ""
        } catch (e: Exception) {
            "ERR"
        }
        value.toInt()
    } catch (e: Exception) {
        0
    }
    // This loop never exits on its own; it stops only when the calling coroutine is cancelled,
    // which delay honours.
    while (true) {
        delay(1000L * intervalSeconds)
        // With pageCount 5 and current page 4, the target is (4 + 1) % 5 = 0; a count of 0 or less
        // always targets page 0.
        pager.animateScrollToPage(
            if (pageCount > 0) (pager.currentPage + 1) % pageCount else 0
        )
    }
}
