package ai.raltelio.dearmate.view.profile

import app.ui.base.ButtonAlertDialog

// Index 0 of the profile menu asks for confirmation before reporting the user
class ReportMenuAction(val activity: ProfileDetailActivity) : ((Int) -> Unit) {
  override fun invoke(index: Int) {
    // Other indices do nothing. Reporting runs only from the positive button, and cancelling
    // leaves the user unreported.
    if (index == 0) {
      ButtonAlertDialog.AlertBuilder(activity).apply {
        message = "해당 유저를 신고하시겠어요? 신고하시는 경우 더 이상 해당 유저의 프로필 및 컨텐츠를 보실 수 없습니다."
        negativeText = "취소"
        onNegative = null
        positiveText = "신고"
        onPositive = ReportConfirmAction(activity)
      }.show()
    }
  }
}
