/*
 * Routes row events from the guestbook list into view-model work. Like, unlike, report and delete
 * start coroutine classes in the view model's scope with its error handler. Swipe and edit push
 * state-update functions through updateState. Report and delete start work only after the user
 * confirms in a dialog.
 */
package ai.raltelio.dearmate.view.guestbook

import analytics.AnalyticsEvents
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.ButtonAlertDialog
import data.ChatLauncher
import data.ProfileCache
import guestbook.GuestbookAdapter.GuestbookListener
import kotlinx.coroutines.launch
import app.model.ChatRole
import app.guestbook.DeleteCommentCoroutine
import app.guestbook.GetUserProfileCoroutine
import app.guestbook.ReportCoroutine
import app.guestbook.UpdateCommentLikeCoroutine
import app.guestbook.UpdateCommentUnlikeCoroutine
import ui.GuestBookUiModel

internal class GuestBookItemActions(
    private val activity: GuestBookActivity
) : GuestbookListener {

  /**
   * No-op used as the negative button action of the delete dialog.
   */
  private object EmptyAction : Function0<Unit> {
    override fun invoke() = Unit
  }

  override fun onLikeClick(item: GuestBookUiModel) {
    // Logs the item's isLike as it was displayed when tapped, before the like update starts.
    AnalyticsEvents.logProfileGuestLike(item.userId, item.isLike)
    val model = activity.viewModel
    model.viewModelScope.launch(model.errorHandler, block = { UpdateCommentLikeCoroutine(model, item) })
  }

  override fun onSwipeChanged(item: GuestBookUiModel, isSwiped: Boolean) {
    // Opening one row's swipe closes all other rows, and an id not in the list leaves the comments
    // unchanged.
    activity.viewModel.updateState(MapItemsHighlightUpdate(item.id, isSwiped))
  }

  override fun onUnlikeClick(item: GuestBookUiModel) {
    AnalyticsEvents.logProfileGuestHate(item.userId, item.isUnlike)
    val model = activity.viewModel
    model.viewModelScope.launch(model.errorHandler, block = { UpdateCommentUnlikeCoroutine(model, item) })
  }

  override fun onWriterClick(item: GuestBookUiModel) {
    when (item.publisherType) {
      ChatRole.USER -> {
        val model = activity.viewModel
        // Runs on the scope's default dispatcher, while the other actions pass model.errorHandler.
        model.viewModelScope.launch(block = { GetUserProfileCoroutine(model, item.userId) })
      }

      ChatRole.MATE -> {
        // A null mateId is looked up as -1, and if no mate is found the tap does nothing.
        val mate = ProfileCache.findMate(null, item.mateId ?: -1)
        if (mate != null) {
          ChatLauncher.open(activity, mate)
        }
      }

      else -> Unit
    }
  }

  override fun onReportClick(item: GuestBookUiModel) {
    val builder = ButtonAlertDialog.AlertBuilder(activity)
    builder.message = "신고 하시겠습니까?"
    // The report coroutine starts only from this button, so nothing is sent unless the user
    // confirms.
    builder.positiveAction = {
      val model = activity.viewModel
      model.viewModelScope.launch(
          model.errorHandler,
          block = { ReportCoroutine(model, item.userId, item.id) }
      )
    }
    builder.positiveText = "확인"
    builder.negativeText = "취소"
    builder.negativeAction = null
    builder.show()
  }


  override fun onDeleteClick(item: GuestBookUiModel) {
    val builder = ButtonAlertDialog.AlertBuilder(activity)
    builder.message = "댓글을 삭제하시는 경우 더이상 댓글을 확인하실 수 없습니다. 삭제하시겠습니까?"
    builder.negativeText = "취소"
    builder.negativeAction = EmptyAction
    builder.positiveAction = {
      val model = activity.viewModel
      model.viewModelScope.launch(
          model.errorHandler,
          block = { DeleteCommentCoroutine(model, item.id) }
      )
    }
    builder.positiveText = "삭제"
    builder.show()
  }

  override fun onEditClick(item: GuestBookUiModel) {
    // The scroll position comes from the displayed comments by item key, while the focus index
    // comes from state comments by id, so either lookup can miss on its own.
    val commentsScrolledItemPosition =
        activity.viewModel.comments.value.indexOfFirst { it.getItemKey() == item.id }
    if (commentsScrolledItemPosition > -1) {
      val layoutManager = activity.binding.commentList.layoutManager as LinearLayoutManager
      layoutManager.scrollToPositionWithOffset(commentsScrolledItemPosition, 0)
    }
    val viewModel = activity.viewModel
    val commentIndex = viewModel.state.value.comments.indexOfFirst { it.id == item.id }
    if (commentIndex > -1) {
      // Sets this comment as the one being edited and copies its text into the input.
      viewModel.updateState(SetFocusedItemUpdate(commentIndex))
    }
    activity.binding.commentInput.requestFocus()
    // Focus moves to the input before the soft keyboard is shown for it.
    activity.insetsController.show(androidx.core.view.WindowInsetsCompat.Type.ime())
  }
}
