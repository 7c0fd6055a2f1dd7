/*
 * Sets up a reply to the given comment: scrolls to it, then either prefills the input with a
 * colored @name mention for child comments or clears it. Finally it selects the comment and shows
 * the keyboard; null does nothing.
 */
package ai.raltelio.dearmate.view.reply

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.databinding.BaseReplyDetailBinding
import comment.Comment
import comment.ui.CommentItem
import comment.ui.CommentItem.CommentData

class ReplyEditAction(
    private val activity: ReplyDetailActivity,
    private val binding: BaseReplyDetailBinding,
    private val span: ForegroundColorSpan
) : Function1<CommentData?, Unit> {
    override fun invoke(childData: CommentData?) {
        childData?.let {
            val remen = it.id

            activity.scrollToComment(remen)

            if (childData is Comment.Child || childData is CommentItem.ChildComment) {
                // Without a matching comment or name, the input is left unchanged.
                val commentData = activity.viewModel.comments.value.find { it.id == remen }
                commentData?.name?.let { name ->
                    binding.commentInput.text = SpannableStringBuilder("@$name ").apply {
                        setSpan(span, 0, "@$name".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    // For name "Ann" the text is "@Ann " and the cursor lands at 5, after the
                    // space.
                    binding.commentInput.setSelection(name.length + 2)
                }
            } else {
                binding.commentInput.setText("")
            }
            activity.viewModel.selectComment(remen)

            activity.showKeyboard()
        }
    }
}
