package ai.raltelio.dearmate.view.onboard.register

import ai.raltelio.dearmate.R
import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.base.BindingFragment
import app.ui.base.FragmentLauncher
import binding.RegisterProfileBinding
import contract.ImagePickContract
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.onboard.register.RegisterContinuation
import app.onboard.register.SkipAndRegisterContinuation

class RegisterProfileFragment :
    BindingFragment<RegisterProfileBinding, RegisterViewModel>(R.layout.fragment_register_profile) {
    /**
     * Scoped to the activity, so every register step shares this one view model and its state.
     */
    private val viewModel: RegisterViewModel by activityViewModels()
    private val imagePickerLauncher =
        registerForActivityResult(ImagePickContract()) { uri: Uri? ->
            if (uri != null) {
                // A cancelled pick delivers null and is ignored.
                viewModel.updateState(SetErrorMessage(uri.toString()))
            }
        }

    override fun getViewModel(): RegisterViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireBinding()) {
            // The image and its label open the same picker; collection stops when the view is
            // destroyed.
            merge(
                an.o_2.H(ct.a_2.a(ivProfile)),
                an.o_2.H(ct.a_2.a(tvProfile)),
            ).onEach { imagePickerLauncher.launch(PickVisualMediaRequest()) }.launchIn(viewLifecycleOwner.lifecycleScope)
            an.o_2.H(ct.a_2.a(btRegister)).onEach {
                // Order is fixed as nickname, description, profileImg, and the list is empty when
                // nothing changed. The casts throw if the state is not a UiState.
                val sampleAnalyticsProperty = mapOf(
                    "profile changed type" to buildList {
                        if ((viewModel.state.value as RegisterViewModel.UiState).isNicknameChanged) {
                            add("nickname")
                        }

                        if ((viewModel.state.value as RegisterViewModel.UiState).isDescriptionChanged) {
                            add("description")
                        }
                        if ((viewModel.state.value as RegisterViewModel.UiState).isProfileImgChanged) {
                            add("profileImg")
                        }
                    },
                )

                AnalyticsEvents.recordEvent(
                    event = AnalyticsEvent.ProfileSetupComplete,
                    properties = sampleAnalyticsProperty,
                )
                // Launched in the view model's scope so registration keeps running if the view
                // goes away; failures go to the view model's exception handler.
                viewModel.viewModelScope.launch(
                    viewModel.exceptionHandler,
                    block = RegisterContinuation(viewModel, null),
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            an.o_2.H(ct.a_2.a(tvSkip)).onEach {
                // Skip sends the same event as register with an empty list, so a skip and an
                // unchanged register look the same in analytics.
                val sampleAnalyticsProperty = mapOf(
                    "profile changed type" to emptyList<String>(),
                )

                AnalyticsEvents.recordEvent(
                    event = AnalyticsEvent.ProfileSetupComplete,
                    properties = sampleAnalyticsProperty,
                )
                viewModel.viewModelScope.launch(
                    viewModel.exceptionHandler,
                    block = SkipAndRegisterContinuation(viewModel, null),
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
        // Collected on the fragment's lifecycle, not the view's, so it keeps running across view
        // recreation.
        viewModel.errors.onEach {
            bindEvent {
                if (!(viewModel.state.value as RegisterViewModel.UiState).isDescriptionValid) {
                    emailInput.setBackground(resources.getDrawable(R.drawable.bg_round_box_08_error))
                }
                // Runs after the validity check, so a changed description replaces the error
                // background with the focus one.
                if ((viewModel.state.value as RegisterViewModel.UiState).isDescriptionChanged) {
                    emailInput.setBackground(resources.getDrawable(R.drawable.bg_rectangle_border_radius_8_5c46e6))
                }
            }
        }.launchIn(lifecycleScope)
        collectState {
            this as RegisterViewModel.UiState
        }
        // Recorded on every view creation, including recreation after a configuration change.
        AnalyticsEvents.recordEvent(AnalyticsEvent.ProfileSetupStart)
    }

    class RegisterProfileFragmentFactory : FragmentLauncher<RegisterProfileFragment>() {
        override fun fragmentClass(): KClass<RegisterProfileFragment> = RegisterProfileFragment::class
    }
    companion object {
        val factory = RegisterProfileFragmentFactory()
    }
}
