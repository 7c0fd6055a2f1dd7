/*
 * Callback that closes the push settings screen by finishing its activity.
 */
package ai.raltelio.dearmate.view.setting.push

class CloseActivityHandler(private val activity: PushSettingActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
