/*
 * Implements a bottom-sheet settings screen over RainbowPuppySettingViewModel, built with
 * arguments keyed VIEW_TYPE, CHATBOT_ID, SENDBIRD_CHAT_URL and EVENT_PAGE_INFO. Callers set
 * stateCallback and dismissCallback before showing it, and onViewCreated copies both into the view
 * model. Header taps open a photo picker whose result becomes a RainbowPuppyTitleUpdate, and list
 * rows open a second picker that remembers the tapped row. Each state emission refreshes the list
 * adapter and may dismiss the sheet, while a separate action flow hides the keyboard.
 */
package ai.raltelio.dearmate.view.mate

import ai.raltelio.dearmate.R
import ai.raltelio.dearmate.compose.showUserNamePicker
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.PickVisualMediaRequest
import androidx.core.content.getSystemService
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.chatbot.ui.BottomSheetExpandListener
import app.chatbot.ui.DismissListener
import app.chatbot.ui.NicknameListAdapter
import app.chatbot.ui.RainbowPuppyBaseFragment
import app.chatbot.ui.RegisterInfoCallback
import app.databinding.RainbowPuppySettingBinding
import app.dialog.DispatchingCallback
import app.insets.throttleFirst
import app.task.ImageContentContract
import app.ui.base.ButtonAlertDialog
import app.ui.base.FragmentLauncher
import app.ui.base.ViewModelBottomSheetErrorCoroutine
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui.clicks.clicks

class RainbowPuppySettingFragment :
    RainbowPuppyBaseFragment<RainbowPuppySettingBinding, RainbowPuppySettingViewModel>() {

    @get:JvmName("viewModelRef")
    val viewModel: RainbowPuppySettingViewModel by viewModels()

    /**
     * Read once in onViewCreated and passed to the view model as pendingSaveListener, so an
     * assignment made after that point is not picked up.
     */
    var stateCallback: RegisterInfoCallback? = null

    var dismissCallback: DismissListener? = null

    /**
     * Registered in a property initializer so registration happens during fragment construction,
     * as the Activity Result API requires. A null uri from a cancelled pick leaves the state
     * unchanged.
     */
    private val photoPickerLauncher =
        registerForActivityResult(ImageContentContract()) { uri ->
            if (uri != null) viewModel.updateState(
                RainbowPuppyTitleUpdate(uri.toString())
            )
        }

    /**
     * Building the helper here also registers its launcher during construction.
     */
    private val imagePicker = ImagePickerLauncher(this)

    // Picks an image for the list entry at selectedIndex
    class ImagePickerLauncher(fragment: RainbowPuppySettingFragment) {
        // Written by the row-tap handler just before launch and read when the result arrives, so
        // it holds the last row tapped. It starts at 0.
        var selectedIndex: Int = 0

        val launcher =
            fragment.registerForActivityResult(
                ImageContentContract()
            ) { uri ->
                if (uri != null) fragment.lifecycleScope.launch { fragment.viewModel.selectedPhoto(
                    selectedIndex,
                    { desc ->
                        ButtonAlertDialog.AlertBuilder(fragment.requireActivity()).apply {
                            message = fragment.getString(desc)
                            positiveText = ""
                            onPositive = null
                        }.show()
                    },
                    uri.toString()
                ) }
            }
    }

    override fun getViewModel(): RainbowPuppySettingViewModel = viewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds the sheet dialog with the app's bottom sheet style.
        val dialog = BottomSheetDialog(requireContext(), R.style.bottomSheetDialogFragment)

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            ViewModelBottomSheetErrorCoroutine(
                this@RainbowPuppySettingFragment
            ).invokeSuspend()
        }

        viewModel.pendingSaveListener = stateCallback
        viewModel.albumListener = dismissCallback

        // The lambda is the row-tap handler. It records the tapped position and then opens the
        // image picker for that row.
        val adapter = NicknameListAdapter(
            viewModel,
            getString(2131886531) to getString(2131886532),
            { position ->
                imagePicker.selectedIndex = position
                imagePicker.launcher.launch(
                    PickVisualMediaRequest()
                )
            }
        )

        binding.apply {
            // The safe call skips the show listener while no dialog exists.
            dialog?.setOnShowListener(
                BottomSheetExpandListener(
                    binding
                )
            )

            scrollView.setOnScrollChangeListener(
                DispatchingCallback(binding, 1)
            )

            // Taps on either header view feed one flow. Each stream is throttled before merging,
            // and collection stops with the view lifecycle.
            merge(
                includedHeader.ivPuppyImg.clicks().throttleFirst(),
                includedHeader.newBadge.clicks().throttleFirst()
            )
                .onEach {
                    photoPickerLauncher.launch(PickVisualMediaRequest())
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            includedHeader.composeView.setContent {
                showUserNamePicker(
                    viewModel.puppyInfo,
                    viewModel
                )
            }

            includedFooter.settingList.adapter = adapter
        }

        // Mirrors the chatbot info of each new state into the adapter
        collectState {
            val state = this as RainbowPuppySettingViewModel.State
            // Dismissal is requested through state, and the adapter fields below are still written
            // on the same emission.
            if (state.dismissDialog) {
                dismiss()
            }

            // A null userName becomes an empty string, so the adapter never receives null.
            adapter.userName = state.chatBotInfo.userName ?: ""

            adapter.channelUrl = state.chatBotInfo.channelUrl
        }

        // Collected in the fragment's lifecycle scope rather than the view's, so it runs until the
        // fragment itself is destroyed.
        lifecycleScope.launch {
            viewModel.chatBotInfo.collect {
                when (it) {
                    MateDetailAction.FirstAction -> {
                        val imm =
                            view.context.getSystemService<InputMethodManager>()
                        // getSystemService returns null when the service is missing, and the hide
                        // is then skipped. The flags value 0 asks for no special hide behaviour.
                        imm?.hideSoftInputFromWindow(
                            view.windowToken,
                            0
                        )
                    }

                    MateDetailAction.SecondAction -> {
                    }
                }

            }
        }
    }

    /**
     * createFragment, used below and by callers, comes from FragmentLauncher, which this object
     * configures through fragmentClass.
     */
    companion object : FragmentLauncher<RainbowPuppySettingFragment>() {
        override fun fragmentClass() = RainbowPuppySettingFragment::class

        /**
         * habitId is stored under CHATBOT_ID and levelChatId under EVENT_PAGE_INFO. A null
         * viewType or levelChatId is stored as null, and the callback is set directly on the
         * instance.
         */
        fun newInstance(
            viewType: String?,
            habitId: Int,
            channelUrl: String,
            levelChatId: String?,
            stateCallback: RegisterInfoCallback?
        ) =
            createFragment()
                .apply {
                    arguments = bundleOf(
                        "VIEW_TYPE" to viewType,
                        "CHATBOT_ID" to habitId,
                        "SENDBIRD_CHAT_URL" to channelUrl,
                        "EVENT_PAGE_INFO" to levelChatId,
                    )
                    this.stateCallback = stateCallback
                }
    }
}

// The header views of fragment_set_rainbowpuppy_p1 under the names this sheet uses.
private val app.databinding.RainbowPuppySettingBinding3.ivPuppyImg get() = previewImage
private val app.databinding.RainbowPuppySettingBinding3.newBadge get() = closeImage
