/*
 * A bottom sheet with the Dialog_Popup theme that collects a report reason for one message.
 * newInstance stores the message id in the arguments, and the send click reads it back. The report
 * coroutine is launched in the activity-scoped ChatDetailViewModel's scope rather than the
 * sheet's, so it keeps running after the sheet is dismissed.
 */
package ai.raltelio.dearmate.view.chat

import ai.raltelio.dearmate.R
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.chat3.BaseChatFragmentB
import app.chat3.ReportChatCoroutine
import app.databinding.ChatDetailBinding6
import app.ui.base.FragmentLauncher
import kotlinx.coroutines.launch

/**
 * The sheet that reports one of the bot's messages (EXTRA_MESSAGE_ID) with the reason the user
 * types; sending closes it, and the chat's view model sends the report.
 */
class ReportBottomSheetFragment : BaseChatFragmentB<ChatDetailBinding6, ChatDetailViewModel>() {

    /**
     * activityViewModels gives the same instance the hosting activity uses, so the report runs
     * against the chat screen's own view model.
     */
    @JvmField
    val chatDetailViewModel: Lazy<ChatDetailViewModel> = activityViewModels()

    override fun getViewModel(): ChatDetailViewModel = chatDetailViewModel.value

    override fun getThemeRes(): Int = R.style.Dialog_Popup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.sendButton.setOnClickListener {
            val viewModel = chatDetailViewModel.value
            // getLong returns 0 when the key is absent; newInstance is what sets it.
            val messageId = requireArguments().getLong(EXTRA_MESSAGE_ID)
            // Trimmed, so a reason of only spaces becomes empty; nothing here stops an empty
            // reason from being sent.
            val reason = binding.messageInput.text.toString().trim()
            viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
                ReportChatCoroutine(messageId, viewModel, reason).run()
            }
            // Dismisses at once without waiting for the launched report, which is not tied to this
            // fragment's lifecycle.
            dismiss()
        }
    }

    companion object : FragmentLauncher<ReportBottomSheetFragment>() {
        const val EXTRA_MESSAGE_ID = "EXTRA_MESSAGE_ID"

        override fun fragmentClass() = ReportBottomSheetFragment::class

        /** The sheet for reporting the message with this id. */
        fun newInstance(messageId: Long): ReportBottomSheetFragment =
            createFragment().apply { arguments = bundleOf(EXTRA_MESSAGE_ID to messageId) }
    }
}
