package ai.raltelio.dearmate.view.onboard.register

import ai.raltelio.dearmate.R
import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseViewModel
import app.ui.base.BindingFragment
import app.ui.base.FragmentLauncher
import binding.RegisterSocialBinding
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.listeners.ActionClickListener
import app.onboard.register.RegisterCloseClickListener
import app.onboard.register.RegisterHostDateListener
import app.onboard.register.TermsPrivacyClickListener
import java.time.ZonedDateTime

class RegisterSocialFragment :
    BindingFragment<RegisterSocialBinding, BaseViewModel>(R.layout.fragment_register_social) {
    private val viewModel: RegisterViewModel by activityViewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event is recorded before moving on. The cast throws unless this fragment is hosted
        // in RegisterActivity.
        an.o_2.H(ct.a_2.a(requireBinding().btRegister)).onEach {
            AnalyticsEvents.recordEvent(AnalyticsEvent.CreateAccountComplete)
            (requireActivity() as RegisterActivity).showProfileStep()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Terms and privacy share one listener class, told apart by 0 and 1.
        requireBinding().termsView.setOnClickListener(TermsPrivacyClickListener(this, 0))
        // Close and skip share one listener class, told apart by 0 and 1.
        requireBinding().closeView.setOnClickListener(RegisterCloseClickListener(this, 0))
        requireBinding().actionView.setOnClickListener(ActionClickListener(this, 13))
        requireBinding().privacyView.setOnClickListener(TermsPrivacyClickListener(this, 1))
        requireBinding().skipView.setOnClickListener(RegisterCloseClickListener(this, 1))
        collectState {
            this as RegisterViewModel.UiState
        }
    }

    /**
     * Built on first access, which needs an attached context.
     */
    private val datePickerDialog by lazy {
        val datePickerDialog =
            DatePickerDialog(requireContext(), R.style.DatePickerStyle)
        // Months are zero-based, so 0 is January and the picker opens at 1 January 1990.
        datePickerDialog.updateDate(1990, 0, 1)
        datePickerDialog.setCanceledOnTouchOutside(true)
        // The listener is given the dialog itself along with this fragment.
        datePickerDialog.setOnDateSetListener(
            RegisterHostDateListener(
                this,
                datePickerDialog,
            ),
        )
        // The latest selectable date is 14 years before the moment the dialog is built. It is
        // computed once and never refreshed.
        datePickerDialog.datePicker.maxDate =
            ZonedDateTime.now().minusYears(14).toInstant().toEpochMilli()
        datePickerDialog
    }

    class RegisterSocialFragmentFactory : FragmentLauncher<RegisterSocialFragment>() {
        override fun fragmentClass(): KClass<RegisterSocialFragment> = RegisterSocialFragment::class
    }
    companion object {
        val factory = RegisterSocialFragmentFactory()
    }
}
