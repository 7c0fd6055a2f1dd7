/*
 * Shows the account-creation step of registration, backed by the activity-scoped
 * RegisterViewModel. Submitting logs CreateAccountComplete and asks the hosting RegisterActivity
 * to move to the profile step. Other views get listener objects that receive this fragment and an
 * integer selecting their action. A lazily built date picker restricts birthdays to at least
 * fourteen years before it is created.
 */
package ai.raltelio.dearmate.view.onboard.register

import ai.raltelio.dearmate.R
import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.ui.base.BindingFragment
import app.ui.base.FragmentLauncher
import app.databinding.RegisterBinding7
import app.insets.throttleFirst
import ui.clicks.clicks
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.listeners.ActionClickListener
import app.onboard.register.RegisterCloseClickListener
import app.onboard.register.RegisterHostDateListener
import app.onboard.register.TermsPrivacyClickListener
import java.time.ZonedDateTime

class RegisterSocialFragment :
    BindingFragment<RegisterBinding7, RegisterViewModel>(R.layout.fragment_register_social) {
    /**
     * Shared with the other register fragments through the activity, so the state carries across
     * steps.
     */
    private val registerViewModel: RegisterViewModel by activityViewModels()

    override fun getViewModel(): RegisterViewModel = registerViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().submitButton.clicks().throttleFirst().onEach {
            AnalyticsEvents.recordEvent(AnalyticsEvent.CreateAccountComplete)
            (requireActivity() as RegisterActivity).showProfileStep()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // The same listener class serves two views here, told apart only by the integer argument.
        requireBinding().tvBirthday.setOnClickListener(TermsPrivacyClickListener(this, 0))
        requireBinding().smsAlias.setOnClickListener(RegisterCloseClickListener(this, 0))
        requireBinding().tvSmsAgreements.setOnClickListener(ActionClickListener(this, 13))
        requireBinding().tvMarketingOptions.setOnClickListener(TermsPrivacyClickListener(this, 1))
        requireBinding().tvMarketingAgreements.setOnClickListener(RegisterCloseClickListener(this, 1))
        launchWhenViewCreated { registerViewModel.state.collect { it as RegisterViewModel.State } }
    }

    /**
     * Built on first access only, which needs an attached context, and then reused for the
     * fragment's lifetime.
     */
    val datePickerDialog by lazy {
        val datePickerDialog =
            DatePickerDialog(requireContext(), R.style.DatePickerStyle)
        // Months are zero-based, so this preselects 1 January 1990.
        datePickerDialog.updateDate(1990, 0, 1)
        datePickerDialog.setCanceledOnTouchOutside(true)
        // The listener receives the dialog itself as well as this fragment.
        datePickerDialog.setOnDateSetListener(
            RegisterHostDateListener(
                this,
                datePickerDialog,
            ),
        )
        // Computed once at creation, so the fourteen-year limit counts back from the first time
        // the dialog was opened.
        datePickerDialog.datePicker.maxDate =
            ZonedDateTime.now().minusYears(14).toInstant().toEpochMilli()
        datePickerDialog
    }

    /**
     * Tells FragmentLauncher which fragment class to create for this step.
     */
    class RegisterSocialFragmentFactory : FragmentLauncher<RegisterSocialFragment>() {
        override fun fragmentClass(): KClass<RegisterSocialFragment> = RegisterSocialFragment::class
    }
    companion object {
        val factory = RegisterSocialFragmentFactory()
    }
}
