/*
 * Keeps the comment list in State and publishes display models for it. Comments arrive through
 * getComments, launched in viewModelScope with errorHandler. Every change to State.comments is
 * sorted, mapped to MyReplyUiModel and emitted on commentsFlow. Events from ContentFlowUseCase
 * patch State: a delete marks the matching comment inactive, a modify swaps its text, and an
 * insert reloads the list. isLoading follows the base class's loading callbacks.
 */
package ai.raltelio.dearmate.view.setting.reply

import android.os.Parcelable
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.ui.base.BaseViewModel.ViewState
import interactor.CommentLikeV2UseCase
import interactor.ContentFlowUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.model.ChatRole
import app.model.Comment
import app.model.CommentChange
import app.sorting.TitleComparator
import app.setting.reply.getComments
import app.myreply.model.MyReplyUiModel
import app.domain.user.GetCommentsUseCase
import util.formatDate

class MyReplyViewModel(
    stateHandle: SavedStateHandle,
    val getCommentsUseCase: GetCommentsUseCase,
    commentLikeV2UseCase: CommentLikeV2UseCase,
    commentEventUseCase: ContentFlowUseCase,
) : BaseViewModel<MyReplyViewModel.State>(stateHandle) {
    data class State(
        @JvmField
        val isLoading: Boolean = false,
        val comments: List<Comment> = emptyList(),
    ) : ViewState {
        /**
         * Returns null, so this state offers nothing for saving.
         */
        override fun getSavedState(): Parcelable? = null
    }

    override fun getInitialState(): State = State()

    override fun onLoadingChanged(isLoading: Boolean) {
        updateState { copy(isLoading = isLoading) }
    }

    /**
     * Private mutable source of commentsFlow; only the state collector in init writes to it, and
     * it stays empty until the first mapping runs.
     */
    private val commentsState = MutableStateFlow<List<MyReplyUiModel>>(emptyList())
    @JvmField
    val commentsFlow: StateFlow<List<MyReplyUiModel>> = commentsState.asStateFlow()

    init {
        loadComments(true)
        // distinctUntilChangedBy compares comment lists by equality, so updates that only change
        // isLoading do not remap the list.
        state.distinctUntilChangedBy { it.comments }
            .onEach { current ->
                commentsState.emit(
                    current.comments.sortedWith(TitleComparator()).map { comment ->
                        val nickname = when (comment.publisherType) {
                            ChatRole.USER -> comment.user?.nickname ?: ""
                            else -> comment.mateInfo?.name ?: ""
                        }
                        val profileImage = when (comment.publisherType) {
                            ChatRole.USER -> comment.user?.profileImage ?: ""
                            else -> comment.mateInfo?.profileImage ?: ""
                        }
                        val date = formatDate(comment.createdAt)
                        // Inactive comments, with status false as CommentSelectionUpdater sets it,
                        // show a fixed placeholder string instead of their text.
                        val text = if (comment.status) comment.comment else "\uc0ad\uc81c\ub41c \ub313\uae00\uc785\ub2c8\ub2e4."
                        // A count of 0 shows only the label string, while any other count, for
                        // example 3, is inserted between the two string parts.
                        val likeText = if (comment.likeCount == 0) "\uc88b\uc544\uc694"
                        else "\uc88b\uc544\uc694 ${comment.likeCount}\uac1c"
                        // 싫어요를 누른 댓글은 굵게 표시
                        val dislikeText = buildSpannedString {
                            if (comment.isUnlike) {
                                bold { append("\uc2eb\uc5b4\uc694") }
                            } else {
                                append("\uc2eb\uc5b4\uc694")
                            }
                        }
                        // The user's comment list carries the content id in parentId (see the user
                        // remote source); a missing one is passed as 0. The flag after isUnlike is
                        // true for inactive comments.
                        MyReplyUiModel(
                            comment.id,
                            profileImage,
                            nickname,
                            date,
                            text,
                            likeText,
                            dislikeText,
                            comment.isLike,
                            comment.isUnlike,
                            !comment.status,
                            comment.parentId ?: 0,
                            comment.mateId,
                            comment.publisherType
                        )
                    }
                )
            }
            .launchIn(viewModelScope)
        // Subscribes to comment change events for the lifetime of viewModelScope; events of any
        // other type match no branch and leave the state unchanged.
        commentEventUseCase.observeContent().onEach { event ->
            if (event is CommentChange.Delete) {
                // The comment is looked up by id in the current state; an id not in the list gives
                // -1 from indexOfFirst, which becomes null, so the event is ignored.
                val index = state.value.comments.indexOfFirst { it.id == event.commentId }.takeIf { it > -1 }
                if (index != null) {
                    updateState(CommentSelectionUpdater(index))
                }
            } else if (event is CommentChange.Insert) {
                // An insert is not patched in; the whole list is fetched again with isRefresh
                // true.
                loadComments(true)
            } else if (event is CommentChange.Modify) {
                val text = event.comment
                val index = state.value.comments.indexOfFirst { it.id == event.commentId }.takeIf { it > -1 }
                if (index != null) {
                    updateState(CommentTextUpdater(index, text))
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The init block and Reload events always refresh; isRefresh is passed through to
     * getComments unchanged.
     */
    fun loadComments(isRefresh: Boolean): Job =
        viewModelScope.launch(errorHandler) { getComments(isRefresh) }
}
