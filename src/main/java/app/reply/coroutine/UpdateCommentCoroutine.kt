/*
 * Sends the typed text in one of three ways, chosen from state: a reply when a comment is
 * selected, an edit when a comment is being modified, and otherwise a new top-level comment. The
 * loading flag is raised before any work and lowered only after the final state reset and the
 * insertEvents emission. The reply and new-comment paths report to a tracker and reload comments,
 * while the edit path does neither.
 */
package app.reply.coroutine

import ai.raltelio.dearmate.view.reply.CommentWriteTracker
import ai.raltelio.dearmate.view.reply.ReplyDetailViewModel
import ai.raltelio.dearmate.view.reply.ReplyWriteTracker
import androidx.lifecycle.viewModelScope
import app.model.ChatRole
import data.ProfileCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UpdateCommentCoroutine(
    private val viewModel: ReplyDetailViewModel,
) {
    suspend fun run(scope: CoroutineScope) {
        viewModel.onLoadingChanged(true)

        // A non-null selected id takes the reply path even when modifiedComment is also set, so a
        // selection wins over an edit.
        val selectedId = viewModel.state.value.selectedComment?.id

        // 대댓글의 경우
        if (selectedId != null) {
            // 우선 selectedComment instance를 comments에서 새로 찾기.
            val matchedComment = viewModel.state.value.comments.find {
                it.id == selectedId
            }

            // Missing content or mate ids fall back to 0 before the ProfileCache lookup, and the
            // tracker call below needs both origins to be non-null.
            val contentInfoMateId = viewModel.state.value.contentInfo?.mate?.id ?: 0
            val contentInfoOrigin = ProfileCache.findOriginOf(contentInfoMateId)

            val matchedCommentMateId = matchedComment?.mateInfo?.id ?: 0
            val matchedCommentOrigin = ProfileCache.findOriginOf(matchedCommentMateId)

            // Whether tracking fires depends only on the two origins, not on whether
            // matchedComment was found.
            ReplyWriteTracker(viewModel).apply {
                if (contentInfoOrigin != null && matchedCommentOrigin != null) {
                    invoke(contentInfoOrigin, matchedCommentOrigin)
                }
            }

            if (matchedComment != null) {
                // USER-authored targets are addressed by user id, and all others by mate id.
                if (matchedComment.publisherType == ChatRole.USER) {
                    // A reply to a reply is attached to the same parent rather than to the reply
                    // itself, which keeps threads one level deep. For example, the input "@Mina
                    // hi" to a comment by Mina is sent as "hi".
                    if (matchedComment.parentId != null) {
                        // 입력 앞의 멘션을 떼고 대상 사용자를 함께 전송
                        viewModel.setCommentUseCase(
                            contentId = viewModel.contentId,
                            comment = viewModel.state.value.userComment.removePrefix(
                                prefix = "@${matchedComment.user?.nickname} "
                            ),
                            parentId = matchedComment.parentId,
                            toMateId = null,
                            toUserId = matchedComment.user?.userId?.toLong(),
                            toType = matchedComment.publisherType.name.lowercase(),
                        )
                    } else {
                        // A top-level target becomes the parent, and the text is sent unchanged
                        // with no mention stripped.
                        viewModel.setCommentUseCase(
                            contentId = viewModel.contentId,
                            comment = viewModel.state.value.userComment,
                            parentId = matchedComment.id,
                            toMateId = null,
                        )
                    }
                } else {
                    // This works like the user case, but the prefix uses the mate's name and
                    // toMateId carries the target's mateId.
                    if (matchedComment.parentId != null) {
                        // 입력 앞의 멘션을 떼고 대상 메이트를 함께 전송
                        viewModel.setCommentUseCase(
                            contentId = viewModel.contentId,
                            comment = viewModel.state.value.userComment.removePrefix(
                                prefix = "@${matchedComment.mateInfo?.name} "
                            ),
                            parentId = matchedComment.parentId,
                            toMateId = matchedComment.mateId,
                            toType = matchedComment.publisherType.name.lowercase(),
                        )
                    } else {
                        viewModel.setCommentUseCase(
                            contentId = viewModel.contentId,
                            comment = viewModel.state.value.userComment,
                            parentId = matchedComment.id,
                            toMateId = null,
                        )
                    }
                }

                // Comments are reloaded only when a comment was matched. If the selection is gone,
                // nothing is sent, but the state is still cleared below.
                viewModel.loadComments(false)
            }

            viewModel.updateState {
                    copy(clearEtMessage = true, isTooltip = false, modifiedComment = null, selectedComment = null)
                }
        } else {
            // 댓글 수정의 경우
            val modifiedComment = viewModel.state.value.modifiedComment
            // Edits update the comment by its id and skip both the reload and the tracker.
            if (modifiedComment != null) {
                viewModel.updateContentCommentUseCase(
                    id = modifiedComment.id,
                    comment = viewModel.state.value.userComment
                )
            } else {
                // With no parentId, this posts a top-level comment on contentId.
                viewModel.setCommentUseCase(
                    contentId = viewModel.contentId,
                    comment = viewModel.state.value.userComment,
                )

                viewModel.loadComments(false)

                val contentInfoMateId = viewModel.state.value.contentInfo?.mate?.id ?: 0
                val contentInfoOrigin = ProfileCache.findOriginOf(contentInfoMateId)

                CommentWriteTracker(viewModel).apply {
                    if (contentInfoOrigin != null) {
                        invoke(contentInfoMateId, contentInfoOrigin)
                    }
                }

                viewModel.updateState {
                        copy(clearEtMessage = true, isTooltip = false, modifiedComment = null, selectedComment = null)
                    }
            }
        }

        // This runs after every branch, so the input text is emptied even when no request was
        // made.
        viewModel.updateState {
            copy(userComment = "", isTooltip = false, modifiedComment = null, selectedComment = null)
        }

        viewModel.insertEvents.emit(Unit)

        viewModel.onLoadingChanged(false)
    }
}
