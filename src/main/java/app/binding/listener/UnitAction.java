/*
 * Wraps a ClickListener as a Kotlin Function0 so it can be passed where a no-argument function is
 * expected; invoke calls onClick and returns null.
 */
package app.binding.listener;

import kotlin.jvm.functions.Function0;

public final class UnitAction implements Function0<Object> {
	public final ClickListener listener;

	public UnitAction(ClickListener clickListener, int i) {
		this.listener = clickListener;
	}

	@Override
	public final Object invoke() {
		this.listener.onClick();
		return null;
	}

	public interface ClickListener {
		void onClick();
	}
}
