/*
 * Pairs an IntObjectAction with a fixed integer id; it defines no method of its own, so holders
 * call listener with sourceId themselves.
 */
package app.binding.listener;


public final class IntObjectCallback {

	public final IntObjectAction listener;

	public final int sourceId;

	public interface IntObjectAction {
		void onValueChanged(int i, Object obj);
	}

	public IntObjectCallback(IntObjectAction intObjectAction, int i) {
		this.listener = intObjectAction;
		this.sourceId = i;
	}
}
