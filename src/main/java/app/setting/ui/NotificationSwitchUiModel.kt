/*
 * A switch model carrying a label resource id and a detail value.
 */
package app.setting.ui

data class NotificationSwitchUiModel(
    private val textResId: Int,
    val detail: Int,
) : SwitchUiModel {

    override fun getTextResId(): Int = textResId

}
