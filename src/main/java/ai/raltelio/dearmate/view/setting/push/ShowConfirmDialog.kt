/*
 * Shows a confirmation dialog before the marketing setting changes. The switch's new value selects
 * the message and the confirm label, and confirming launches the marketing toggle through
 * OnRefreshClick.
 */
package ai.raltelio.dearmate.view.setting.push

import ai.raltelio.dearmate.R
import app.ui.base.ButtonAlertDialog

class ShowConfirmDialog(private val activity: PushSettingActivity) :
    (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        ButtonAlertDialog.AlertBuilder(activity).apply {
            // isChecked picks a separate message resource for opting in or opting out. The
            // positive label below follows the same choice.
            message = activity.getString(if (isChecked) 2131886220 else 2131886223)
            negativeText = activity.getString(R.string.label_btn_cancel)
            onNegative = null
            positiveText = activity.getString(if (isChecked) 2131886353 else 2131886356)
            onPositive = OnRefreshClick(activity)
            show()
        }
    }
}
