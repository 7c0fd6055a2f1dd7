/*
 * Shows a feedback dialog that the user cannot cancel; it shares the activity's
 * ChatDetailViewModel. It shows a description and a column of rating buttons; a tap stores the
 * rating in view model state and redraws the list. A state collector enables the cancel button
 * only when both a rating and text are set. A feedback-sent event opens an alert whose positive
 * button dismisses the dialog, and dismissing clears the rating and text from the shared state.
 */
package ai.raltelio.dearmate.view.chat

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.adapter.ActionListAdapter2
import app.chat3.BaseChatFragmentA
import app.chat3.ClickDispatcher
import app.chat3.HandleCommonErrorFeedbackCoroutine
import app.chat4.FeedbackButtonUiModel
import app.databinding.ChatDetailBinding4
import app.ui.base.BaseRecyclerViewAdapter
import app.ui.base.ButtonAlertDialog
import app.ui.base.FragmentLauncher
import util.edit

class AlertFeedbackFragment : BaseChatFragmentA<ChatDetailBinding4, ChatDetailViewModel>() {
    /**
     * Scoped to the activity, so rating and text stay in state after the dialog closes unless
     * onDismiss clears them.
     */
    @get:JvmName("chatViewModel") val viewModel: ChatDetailViewModel by activityViewModels()
    override fun getThemeRes(): Int = 2131951901

    override fun getViewModel(): ChatDetailViewModel = viewModel


    init {
        // Back presses and outside touches do not close the dialog; it closes through dismiss
        // calls such as the alert's positive button.
        setCancelable(false)
    }

     
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        val listString = "대화가 잘 이루어지나요?\n이 메시지는 샘플 입니다.(서버 개발중)"
        // A missing or empty EXTRA_DESCRIPTION falls back to listString.
        val emptyString = requireArguments().getString("EXTRA_DESCRIPTION")?.takeIf(String::isNotEmpty) ?: listString
        binding.emptyView.text = emptyString
        // The range includes its upper end, so EXTRA_LIMIT 5 gives six buttons labelled "0" to
        // "5", and a missing limit gives one button.
        val ratings = (0..requireArguments().getInt("EXTRA_LIMIT")).map { FeedbackButtonUiModel(it.toString(), false) }
        binding.sendButton.setOnClickListener(ClickDispatcher(this, 0))
        var manager = FlexboxLayoutManager(requireContext())
        // A column layout stacks the rating buttons vertically.
        if (manager.flexDirection != FlexDirection.COLUMN) {
            manager.flexDirection = FlexDirection.COLUMN
        }
        binding.messageList.layoutManager = manager
        // With no item animator, resubmitting the whole list on each tap redraws the buttons
        // without change animations.
        binding.messageList.itemAnimator = null
        binding.messageList.adapter = ActionListAdapter2(object : ActionListAdapter2.ActionClickListener {
            override fun onClick(selected: FeedbackButtonUiModel) {
                viewModel.updateState(SetRatingState(selected.rating))
                // Every rating up to and including the selected one is shown as selected
                (binding.messageList.adapter as BaseRecyclerViewAdapter<FeedbackButtonUiModel>)
                    .submitList(ratings.edit {
                        for ((index, rating) in withIndex()) {
                            // Each row is rebuilt from ratings with its index compared against the
                            // selected label as an int; selecting "2" marks indices 0, 1 and 2 and
                            // clears the rest.
                            this[index] = FeedbackButtonUiModel(rating.rating, index <= selected.rating.toInt())
                        }
                    })

            }

        })
        (binding.messageList.adapter as BaseRecyclerViewAdapter<FeedbackButtonUiModel>).submitList(ratings)

        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed;
        // isDefaultLanguage picks which message and button strings the alert uses.
        viewModel.feedbackSentEvent.onEach {
            val isEnChatBot = viewModel.state.value.chatBot?.isDefaultLanguage == true
            ButtonAlertDialog.AlertBuilder(requireContext()).apply {
                message = getString(if (isEnChatBot) 2131886227 else 2131886226)
                positiveText = getString(if (isEnChatBot) 2131886358 else 2131886357)
                // Dismissing here also triggers onDismiss, which clears the entered feedback.
                onPositive = {
                    dismiss()
                }
            }.show()
        }.launchIn(viewLifecycleOwner.lifecycleScope)


        collectState {
            val state = this as ChatDetailViewModel.ChatState
            val button = this@AlertFeedbackFragment.getBinding().cancelButton
            // Empty text or a null rating keeps the button disabled, and its text color follows
            // the same flag.
            val isEnabled = state.feedbackRating != null && state.feedbackText.isNotEmpty()
            button.isEnabled = isEnabled
            button.setTextColor(if (isEnabled) enabledColor else disabledColor)
        }
    }

    override fun collectCommonErrors(): Job =
        lifecycleScope.launch { HandleCommonErrorFeedbackCoroutine.run() }
    /**
     * Lazy because requireContext needs an attached fragment; the colors are first read in the
     * state collector after the view exists.
     */
    private val enabledColor  by lazy {
        ContextCompat.getColor(requireContext(), 2131099828)
    }

    private val disabledColor  by lazy{
        ContextCompat.getColor(requireContext(), 2131100351)
    }
    override fun onDismiss(dialog: DialogInterface) {
        // Clears the entered feedback
        viewModel.updateState {
            // Because the state outlives the dialog, this reset makes the next opening start with
            // no rating, empty text and a disabled button.
            copy(
                feedbackText = "",
                feedbackRating = null
            )
        }
        super.onDismiss(dialog)
    }


    companion object : FragmentLauncher<AlertFeedbackFragment>() {
        override fun fragmentClass() = AlertFeedbackFragment::class
    }
}
