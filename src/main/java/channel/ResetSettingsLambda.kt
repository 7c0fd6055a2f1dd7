package channel

import callbacks.SettingsCallback

internal class ResetSettingsLambda(settingsMap: LinkedHashMap<String, String>) : kotlin.jvm.functions.Function1<SettingsCallback, Unit>, kotlin.jvm.internal.Lambda<Unit>(1) {
    /**
     * This keeps the caller's map instance, so later changes to it show here.
     */
    val settingsMap: Map<String, String> = settingsMap

    // The captured map is not passed on; the callback always receives null.
    override operator fun invoke(cb: SettingsCallback) {
        cb.onResult(null)
    }
}
