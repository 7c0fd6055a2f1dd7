package app.setting.ui

import ai.raltelio.dearmate.R

/**
 * The label falls back to R.string.agreement when no resource id is given.
 */
data class AgreeSwitchUiModel(
    private val textResId: Int = R.string.agreement,
) : SwitchUiModel {

    override fun getTextResId(): Int = textResId

}
