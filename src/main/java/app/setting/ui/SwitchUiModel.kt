/*
 * The contract every switch model shares: supply a string resource id for the label.
 */
package app.setting.ui

interface SwitchUiModel {

    fun getTextResId(): Int

}
