/*
 * Shows the profile step of registration and shares the activity-scoped RegisterViewModel with the
 * other register screens. Clicks on the image, the next button and the skip text are throttled and
 * collected on the view lifecycle. Next and skip each log ProfileSetupComplete, then launch
 * register or skipAndRegister on the view model's scope. Each error emission restyles the
 * description input from the current state.
 */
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
import app.databinding.RegisterBinding5
import androidx.activity.result.contract.ActivityResultContracts
import app.insets.throttleFirst
import app.onboard.register.register
import app.onboard.register.skipAndRegister
import ui.clicks.clicks
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class RegisterProfileFragment :
    BindingFragment<RegisterBinding5, RegisterViewModel>(R.layout.fragment_register_profile) {
    /**
     * Scoped to the activity, so every register fragment in it reads and writes the same state.
     */
    private val registerViewModel: RegisterViewModel by activityViewModels()
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is started.
     */
    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            if (uri != null) {
                // Passes the picked image's URI string to the view model as a SetErrorMessage
                // update. A cancelled pick returns null and leaves the state unchanged.
                registerViewModel.updateState(SetErrorMessage(uri.toString()))
            }
        }

    override fun getViewModel(): RegisterViewModel = registerViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = registerViewModel
        with(requireBinding()) {
            // The image and its label both open the photo picker, so the two click flows are
            // merged into one collector.
            merge(
                profileImageView.clicks().throttleFirst(),
                tvProfile.clicks().throttleFirst(),
            ).onEach { imagePickerLauncher.launch(PickVisualMediaRequest()) }.launchIn(viewLifecycleOwner.lifecycleScope)
            nextButton.clicks().throttleFirst().onEach {
                // Lists only the fields flagged as changed, in a fixed order. For example, if the
                // nickname and the image changed, the value is ["nickname", "profileImg"].
                val sampleAnalyticsProperty = mapOf(
                    "profile changed type" to buildList {
                        if ((viewModel.state.value as RegisterViewModel.State).isNicknameChanged) {
                            add("nickname")
                        }

                        if ((viewModel.state.value as RegisterViewModel.State).isDescriptionChanged) {
                            add("description")
                        }
                        if ((viewModel.state.value as RegisterViewModel.State).isProfileImgChanged) {
                            add("profileImg")
                        }
                    },
                )

                AnalyticsEvents.recordEvent(
                    event = AnalyticsEvent.ProfileSetupComplete,
                    properties = sampleAnalyticsProperty,
                )
                // Runs in the view model's scope with its error handler, so registration is not
                // cancelled when this view is destroyed.
                viewModel.viewModelScope.launch(viewModel.errorHandler) { viewModel.register() }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            skipText.clicks().throttleFirst().onEach {
                // Skipping always reports an empty list, whatever was edited.
                val sampleAnalyticsProperty = mapOf(
                    "profile changed type" to emptyList<String>(),
                )

                AnalyticsEvents.recordEvent(
                    event = AnalyticsEvent.ProfileSetupComplete,
                    properties = sampleAnalyticsProperty,
                )
                viewModel.viewModelScope.launch(viewModel.errorHandler) { viewModel.skipAndRegister() }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
        // Collected on the fragment's lifecycleScope rather than the view's, so it spans view
        // recreations.
        viewModel.errors.onEach {
            withBinding {
                // An invalid description gets the error background first.
                if (!(viewModel.state.value as RegisterViewModel.State).isDescriptionValid) {
                    descriptionInput.setBackground(resources.getDrawable(R.drawable.bg_round_box_08_error))
                }
                // This check runs second, so when the description is both invalid and changed, the
                // changed border wins.
                if ((viewModel.state.value as RegisterViewModel.State).isDescriptionChanged) {
                    descriptionInput.setBackground(resources.getDrawable(R.drawable.bg_rectangle_border_radius_8_5c46e6))
                }
            }
        }.launchIn(lifecycleScope)
        // Each emitted state is cast to RegisterViewModel.State, so any other state type throws a
        // ClassCastException here.
        launchWhenViewCreated { viewModel.state.collect { it as RegisterViewModel.State } }
        // Logged on every view creation, including recreations.
        AnalyticsEvents.recordEvent(AnalyticsEvent.ProfileSetupStart)
    }

    /**
     * Tells FragmentLauncher which fragment class to create for this step.
     */
    class RegisterProfileFragmentFactory : FragmentLauncher<RegisterProfileFragment>() {
        override fun fragmentClass(): KClass<RegisterProfileFragment> = RegisterProfileFragment::class
    }
    companion object {
        val factory = RegisterProfileFragmentFactory()
    }
}
