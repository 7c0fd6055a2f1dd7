/*
 * Adapts SwipeRefreshLayout's pull-to-refresh callback to a RefreshAction and forwards each
 * refresh to it with no arguments.
 */
package app.binding.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	public final RefreshAction listener;

	public interface RefreshAction {
		void onRefresh();
	}

	public RefreshListener(RefreshAction refreshAction, int i) {
		this.listener = refreshAction;
	}

	@Override
	public final void onRefresh() {
		this.listener.onRefresh();
	}
}
