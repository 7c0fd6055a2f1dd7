package app.binding.listener;

import app.binding.callback.StringCallback;

public final class IntStringListener implements StringCallback {
	public final IntStringAction listener;

	/**
	 * Identifies the source, so one IntStringAction can serve several inputs.
	 */
	public final int sourceId;

	public IntStringListener(IntStringAction intStringAction, int i) {
		this.listener = intStringAction;
		this.sourceId = i;
	}

	public interface IntStringAction {
		void onStringChanged(int i, String str);
	}
}
