/*
 * Handles the detail list's adapter callbacks by logging analytics events and then opening dialogs
 * or other screens through the activity and its view model. Several handlers read the current
 * question id from the view model state and use -1 when no question is loaded. The delete and
 * report actions each open a list dialog, then a second confirm dialog. Only that dialog's
 * positive button acts: it hands the position to TodayDetailLoadAction or to viewModel.report.
 */
package ai.raltelio.dearmate.view.todaydetail

import ai.raltelio.dearmate.view.evnotro.EvnoTroActivity
import analytics.AnalyticsEvents
import androidx.recyclerview.widget.RecyclerView
import data.ChatLauncher
import data.ProfileCache
import app.ui.base.ButtonAlertDialog
import app.ui.base.ListAlertDialog.ListAlertBuilder
import feed2.FeedItem
import feed2.FeedItem.MateFeedItem
import feed2.FeedItem.UserFeedItem
import todayadapter.TodayDetailAdapter
import feedlist.FeedItemType as ViewType

class TodayDetailClickListener(
  private val activity: TodayDetailActivity,
  private val recyclerView: RecyclerView
) : TodayDetailAdapter.Callback {

  override fun onEditClicked(item: UserFeedItem) {
    activity.viewModel.openProfile(item.userId)
  }

  override fun onRemoveClicked(item: MateFeedItem?) {
    // A null item returns without showing any dialog.
    item ?: return
    ListAlertBuilder(activity).run {

      items = listOf(
        "메시지 보내기",
        "프로필 보기"
      )

      // The index follows the order of items above. Index 0 starts ChatLauncher's mate selection,
      // and index 1 opens a chat room only if ProfileCache finds a profile for mateId.
      onItemClick = {
        when (it) {
          0 -> {
            AnalyticsEvents.defaultContentOrder.track(
              Pair("mate name", item.name)
            )

            ChatLauncher.openMateSelection(item.mateId, activity, activity.supportFragmentManager, "오늘의 질문 답변", activity.viewModel)
          }

          1 -> {
            AnalyticsEvents.defaultContentOrder.track(
              Pair("mate name", item.name)
            )

            ProfileCache.findOrigin(null, item.mateId)?.let { profile ->
              ChatLauncher.openChatRoom(activity, profile)
            }
          }
        }
      }

      setDismissButton {}
      show()
    }
  }

  /**
   * Logs the question id, then shows a one-entry menu whose confirm dialog uses
   * TodayDetailLoadAction with this position as its positive handler; cancelling does nothing.
   */
  override fun onPositionChanged(position: Int) {
    val id = activity.viewModel.state.value.question?.id ?: -1

    AnalyticsEvents.defaultContentOrder.track(
      Pair("todayq id", id)
    )

    ListAlertBuilder(activity).run {

      items = listOf("내 답글 삭제")

      onItemClick = {
        when(it) {
          0 -> {
            ButtonAlertDialog.AlertBuilder(activity).run {
              message = "댓글을 삭제하시는 경우 더이상 댓글을 확인하실 수 없습니다. 삭제하시겠습니까?"
              negativeText = "취소"
              onNegative = null

              positiveText = "삭제"
              onPositive = TodayDetailLoadAction(activity, position)

              show()
            }
          }
        }
      }

      setDismissButton("취소")
      show()
    }
  }

  override fun onItemLongPressed(item: FeedItem?) {
    item ?: return
    // Only MATE and USER items are logged, but any other non-null item still reaches like below.
    if (item.getViewType() == ViewType.MATE) {
      val mateItem = item as MateFeedItem
      val name = mateItem.name
      // The logged type is the opposite of the current flag, so an item that is already liked logs
      // "unlike".
      val type = if (mateItem.isLike) "unlike" else "like"
      val id = activity.viewModel.state.value.question?.id ?: -1

      AnalyticsEvents.defaultContentOrder.track(
        Pair("mate name", name),
        Pair("like type", type),
        Pair("todayq id", id)
      )
    }
    else if (item.getViewType() == ViewType.USER) {
      val userItem = item as UserFeedItem
      val userId = userItem.id
      val type = if (userItem.isLike) "unlike" else "like"
      val id = activity.viewModel.state.value.question?.id ?: -1

      AnalyticsEvents.defaultContentOrder.track(
        Pair("other user id", userId),
        Pair("like type", type),
        Pair("todayq id", id)
      )
    }

    // The key is cast to Int, so a key of another type throws ClassCastException.
    activity.viewModel.like(item.getItemKey() as Int)
  }

  override fun onItemSelected(position: Int) {
    // The question is passed as it is now, which may be null.
    EvnoTroActivity.start(
      activity,
      position,
      activity.viewModel.state.value.question
    )
  }

  /**
   * Logs the reported user, then asks for confirmation before calling report with that userId and
   * position.
   */
  override fun onValueChanged(position: Int, userId: Long) {
    val id = activity.viewModel.state.value.question?.id ?: -1

    AnalyticsEvents.defaultContentOrder.track(
      Pair("other user id", userId),
      Pair("todayq id", id)
    )

    ListAlertBuilder(activity).run {
      items = listOf("답글 신고하기")

      onItemClick = {
        when(it) {
          0 -> {
            ButtonAlertDialog.AlertBuilder(activity).run {
              message = "해당 댓글을 신고하시겠습니까?"

              negativeText = "취소"
              onNegative = null

              positiveText = "확인"
              onPositive = {
                activity.viewModel.report(userId, position)
              }

              show()
            }
          }
        }
      }

      setDismissButton("취소")
      show()
    }
  }

  /**
   * Shows a single-button notice whose confirm has no action.
   */
  override fun onClearAll() {
    ButtonAlertDialog.AlertBuilder(activity).run {
      message = "다수의 신고로 확인할 수 없는 답글입니다."

      positiveText = "확인"
      onPositive = null

      show()
    }
  }
}
