package app.dratavel;

public interface DrataVelEntryPoint {
	/**
	 * Called at most once per activity, by DrataVelInjectionListener.
	 */
	void injectDrataVelActivity();
}
