/*
 * Shows the email registration form inside RegisterActivity and shares the activity's
 * RegisterViewModel. Taps on the next and email buttons become throttled flows tied to the view
 * lifecycle. Next runs AccountCompleteCollector, which logs the event and advances the activity to
 * the profile step. Document and notice texts hand off to listener classes with numeric codes, and
 * the view model's focus event moves focus to the password input.
 */
package ai.raltelio.dearmate.view.onboard.register

import app.ui.base.BindingFragment
import app.ui.base.FragmentLauncher
import app.databinding.RegisterBinding3
import app.onboard.register.RegisterFragmentDateListener
import app.onboard.register.RegisterNavClickListener
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.insets.throttleFirst
import app.listeners.ViewClickListener
import app.listeners.ActionClickListener
import ui.clicks.clicks
import java.time.ZonedDateTime
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RegisterEmailFragment : BindingFragment<RegisterBinding3, RegisterViewModel>(2131558522) {

    companion object : FragmentLauncher<RegisterEmailFragment>() {
        override fun fragmentClass(): KClass<RegisterEmailFragment> = RegisterEmailFragment::class
    }

    /**
     * Scoped to the activity, so this fragment, the activity and the later step fragments all see
     * the same state.
     */
    private val registerViewModel: RegisterViewModel by activityViewModels()

    override fun getViewModel(): RegisterViewModel = registerViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireBinding()) {
            noticeText.setOnClickListener(RegisterNavClickListener(this@RegisterEmailFragment, 0))
            // Collected in the view's lifecycleScope, so these click flows are cancelled when the
            // view is destroyed and set up again when it is recreated.
            nextButton.clicks().throttleFirst().onEach { AccountCompleteCollector(this@RegisterEmailFragment)() }.launchIn(viewLifecycleOwner.lifecycleScope)
            privacyDocText.setOnClickListener(ViewClickListener(this@RegisterEmailFragment, 9))
            serviceDocText.setOnClickListener(ActionClickListener(this@RegisterEmailFragment, 12))
            marketingDocText.setOnClickListener(RegisterNavClickListener(this@RegisterEmailFragment, 1))
            emailButton.clicks().throttleFirst().onEach { emailRegisterLaunch() }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
        registerViewModel.focusEvent.onEach {
            requireBinding().passwordInput.requestFocus()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        launchWhenViewCreated { registerViewModel.state.collect { it as RegisterViewModel.State } }
    }

    /**
     * Built on first access. It opens at 1 January 1990, since months start at 0. The latest
     * selectable day is today minus 14 years in the device zone: on 10 March of year Y, that is 10
     * March of Y−14. A chosen date goes to RegisterFragmentDateListener along with this dialog.
     */
    val datePicker by lazy {
        DatePickerDialog(requireContext(), 2131951897).apply {
            updateDate(1990, 0, 1)
            setCanceledOnTouchOutside(true)
            setOnDateSetListener(RegisterFragmentDateListener(this@RegisterEmailFragment, this))
            this.datePicker.maxDate = ZonedDateTime.now().minusYears(14).toInstant().toEpochMilli()
        }
    }
}
