package app.setting.ui

import ai.raltelio.dearmate.R

/**
 * The label falls back to R.string.label_btn_agreement when no resource id is given.
 */
data class AgreeSwitchUiModel(
    private val textResId: Int = R.string.label_btn_agreement,
) : SwitchUiModel {

    override fun getTextResId(): Int = textResId

}
