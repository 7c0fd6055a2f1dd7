package ai.raltelio.dearmate.view.evnotro

import app.evnotro.EvnoTroAdapter
import analytics.AnalyticsEvents
import data.ProfileCache as ChatBots
import data.ChatLauncher
import app.ui.base.ButtonAlertDialog
import feed.ListItem

internal class EvnoTroItemListener(private val activity: EvnoTroActivity) : EvnoTroAdapter.EvnoTroListener {

    /**
     * Both opening and closing a swipe update that comment's selection by id.
     */
    override fun onSwipeChanged(comment: ListItem.Comment, swiped: Boolean) {
        activity.viewModel.updateState(ApplySelectionToItems(comment.id, swiped))
    }

    override fun onSwipeOpened(comment: ListItem.Comment) {
        val viewModel = activity.viewModel
        val commentId = comment.id
        // A comment id that is no longer in the list gives index -1, so no comment is taken into
        // the input for editing. Focus and the keyboard still open either way.
        if (viewModel.state.value.comments != null) {
            viewModel.state.value.comments!!
                .indexOfFirst { it.id == commentId }
                .takeIf { it > -1 }
                ?.let { index -> viewModel.updateState(RequestSelectionReply(index)) }
        }

        // Focus and the keyboard are opened right after the swipe so a reply can be typed at once.
        activity.binding.etMessage.requestFocus()
        activity.keyboard.controller.show()
    }

    override fun onHeaderClick(userId: Int) {
        // Nothing happens when ChatBots.find has no match for userId.
        ChatBots.find(null, userId)?.let { chatBot -> ChatLauncher.start(activity, chatBot, null, 12) }
    }

    override fun onEditClick(comment: ListItem.Comment) {
        val otherUserId = comment.userId

        val answerId = viewModelAnswerId()
        // The event parameters are built here but not sent anywhere.
        val category = AnalyticsEvents.category
        val params = mapOf(
            "other user id" to otherUserId,
            "todayq id" to answerId,
        )

        ButtonAlertDialog.AlertBuilder(activity)
            .setMessage("신고 하시겠습니까?")
            .setPositiveButton("확인", positive = {
                activity.viewModel.reportComment(otherUserId, comment.id)
            })
            .setNegativeButton("취소", negative = null)
            .show()
    }

    override fun onDeleteClick(comment: ListItem.Comment) {
        val answerId = viewModelAnswerId()
        // The event parameters are built here but not sent anywhere.
        val category = AnalyticsEvents.category
        val params = mapOf(
            "todayq id" to answerId,
        )

        ButtonAlertDialog.AlertBuilder(activity)
            .setMessage("댓글을 삭제하시는 경우 더이상 댓글을 확인하실 수 없습니다. 삭제하시겠습니까?")
            .setNegativeButton("취소", negative = {})
            .setPositiveButton("삭제", positive = {
                activity.viewModel.deleteComment(comment.id, activity.viewModel.answerId)
            })
            .show()
    }

    override fun onMoreClick() {
        activity.viewModel.reportAnswer()
    }

    override fun onLikeChanged(commentId: Int, commentIsLiking: Boolean) {
        val answerId = viewModelAnswerId()
        // The event parameters are built here but not sent anywhere.
        val category = AnalyticsEvents.category
        // The flag is the current state, so true means this tap is an "unlike" and false means a
        // "like".
        val inputLikeType = when {
            commentIsLiking -> {
                "unlike"
            }
            else -> {
                "like"
            }
        }
        val params = mapOf(
            "todayq id" to answerId,
            "like type" to inputLikeType,
        )

        activity.viewModel.updateCommentLike(commentId, commentIsLiking)
    }

    override fun onBookmarkChanged(commentId: Int, commentIsHating: Boolean) {
        val answerId = viewModelAnswerId()
        // The event parameters are built here but not sent anywhere.
        val category = AnalyticsEvents.category
        // The same mapping as likes: true gives "unhate" and false gives "hate". The change goes
        // through updateCommentUnlike.
        val inputHateType = when {
            commentIsHating -> {
                "unhate"
            }
            else -> {
                "hate"
            }
        }
        val params = mapOf(
            "todayq id" to answerId,
            "hate type" to inputHateType,
        )

        activity.viewModel.updateCommentUnlike(commentId, commentIsHating)
    }

    override fun onReplyClick(userId: Long) {
        activity.viewModel.userProfile(userId)
    }

    /**
     * This is -1 until a question is loaded, so event parameters built before then carry -1.
     */
    private fun viewModelAnswerId() = activity.viewModel.state.value.question?.id ?: -1

    override fun onAnswerLikeClick() {
        activity.viewModel.likeAnswer()
    }
}

/** Puts the comment at the index into the input for editing. */
private typealias RequestSelectionReply = UpdateCurrentAnswerText
