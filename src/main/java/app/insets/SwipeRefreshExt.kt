package app.insets

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.listener.RefreshListener

/*----------- SwipeRefresh -----------*/
/** 새로고침 리스너 설정 */
fun SwipeRefreshLayout.setOnRefreshListener(listener: RefreshListener) {
    setOnRefreshListener(listener)
}

/** 새로고침 표시 상태 설정 */
fun SwipeRefreshLayout.setRefreshingState(refreshing: Boolean) {
    // This only shows or hides the spinner and does not call the refresh listener.
    isRefreshing = refreshing
}
