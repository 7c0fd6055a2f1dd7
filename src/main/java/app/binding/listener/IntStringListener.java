/*
 * Pairs an IntStringAction with a fixed integer id, for callers that report a string result tagged
 * by that id.
 */
package app.binding.listener;


public final class IntStringListener {
	public final IntStringAction listener;

	public final int sourceId;

	public IntStringListener(IntStringAction intStringAction, int i) {
		this.listener = intStringAction;
		this.sourceId = i;
	}

	public interface IntStringAction {
		void onStringResult(int i, String str);
	}
}
