/*
 * Turns the answer list's click callbacks into actions on the hosting activity and its view model.
 * An item click shows a two-choice dialog, and a like click opens EvnoTroActivity for the matching
 * question from the current state. A delete click asks the view model to update the answer's like,
 * and a reply click goes straight to mate selection.
 */
package ai.raltelio.dearmate.view.dratavel

import ai.raltelio.dearmate.view.evnotro.EvnoTroActivity
import data.ProfileCache
import data.openChatRoom
import data.openMateSelection
import app.ui.base.ListAlertDialog
import app.mate.answer.DrataVelUiModel
import dratavel.DrataVelAdapter

class DrataVelClickHandler(
    private val activity: DrataVelActivity
) : DrataVelAdapter.DrataVelListener {
    override fun onItemClick(item: DrataVelUiModel) {
        ListAlertDialog.ListAlertBuilder(
            activity
        ).run {
            items = listOf(
                "메시지 보내기",
                "프로필 보기"
            )
            onItemClick = { position ->
                when (position) {
                    // Position 0 opens mate selection for the item's mate and passes the
                    // activity's view model along.
                    0 -> {
                        openMateSelection(
                            item.mateId,
                            activity,
                            activity.supportFragmentManager,
                            "챗봇 프로필_오늘의 질문 모아보기",
                            activity.viewModel
                        )
                    }
                    1 -> {
                        // Position 1 opens a chat room only when ProfileCache finds the mate by
                        // id; otherwise the tap does nothing.
                        val mate = ProfileCache.findOrigin(null, item.mateId)
                        if (mate != null) {
                            openChatRoom(activity, mate)
                        }
                    }
                }
            }
            onDismiss = { }
            show()
        }
    }

    override fun onLikeClick(item: DrataVelUiModel) {
        // indexOfFirst returns -1 when no question in the current state has the item's id, and
        // takeIf turns that into null so that nothing opens.
        val index = activity.viewModel.state
            .value.answers
            .indexOfFirst {
                it.id == item.id
            }.takeIf {
                it > -1
            }

        if (index != null) {
            EvnoTroActivity.start(
                context = activity,
                answerId = item.answerId,
                question = activity.viewModel.state.value.answers[index]
            )
        }
    }

    override fun onDeleteClick(item: DrataVelUiModel) {
        activity.viewModel.updateAnswerLike(item.answerId)
    }

    override fun onReplyClick(item: DrataVelUiModel) {
        openMateSelection(
            item.mateId,
            activity,
            activity.supportFragmentManager,
            "챗봇 프로필_오늘의 질문 모아보기",
            activity.viewModel
        )
    }
}
