/*
 * Makes a deletion inside an @mention remove the whole mention, then resets the reply target in
 * the view model. beforeTextChanged saves each pre-edit text so afterTextChanged can detect
 * shrinkage by comparing lengths.
 */
package ai.raltelio.dearmate.view.reply

import android.text.Editable
import android.text.TextWatcher
import app.databinding.BaseReplyDetailBinding

class MentionTextWatcher(
    private val binding: BaseReplyDetailBinding,
    private val activity: ReplyDetailActivity
) : TextWatcher {
    private var previousText = ""
    override fun afterTextChanged(s: Editable) {
        // Deleting a character inside an @mention removes the whole mention
        if (previousText.length > s.length) {
            val inputPosition = binding.commentInput.selectionStart
            // Only text left of the cursor is searched, so the nearest @ before it marks the
            // mention start.
            val lastTagIndex = s.toString().substring(0, inputPosition).lastIndexOf('@')
            if (lastTagIndex != -1) {
                // The mention ends at the first space after the @, or at text end. For example,
                // deleting the final 'a' from "@Anna hi" leaves the cursor at 4, the space at 4,
                // so 0..4 is removed, leaving " hi".
                val lastTagEndIndex = s.toString().indexOf(' ', lastTagIndex).takeIf { it != -1 } ?: s.length
                if (inputPosition <= lastTagEndIndex) {
                    s.delete(lastTagIndex, lastTagEndIndex)

                    val model = activity.viewModel
                    val selectedComment = model.state.value.selectedComment
                    // With a selected comment, selectComment is re-run with its id; otherwise the
                    // state is reset with commenting disabled and isFirstCommentUserTag set.
                    if (selectedComment != null) {
                        model.selectComment(selectedComment.id)
                    } else {
                        try {
                            model.updateState {
                                copy(
                                    isEnableComment = false,
                                    selectedComment = null,
                                    tooltipText = null,
                                    isFirstCommentUserTag = true,
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        previousText = s.toString()
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
