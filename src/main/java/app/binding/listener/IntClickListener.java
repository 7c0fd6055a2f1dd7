/*
 * Click listener that hands a fixed integer to an IntAction, so one IntAction can serve several
 * views and tell them apart by that number.
 */
package app.binding.listener;

import android.view.View;

public final class IntClickListener implements View.OnClickListener {
	public final IntAction listener;

	public final int sourceId;

	public interface IntAction {
		void onIndexSelected(int i);
	}

	public IntClickListener(IntAction intAction, int i) {
		this.listener = intAction;
		this.sourceId = i;
	}

	@Override
	public final void onClick(View view) {
		this.listener.onIndexSelected(this.sourceId);
	}
}
