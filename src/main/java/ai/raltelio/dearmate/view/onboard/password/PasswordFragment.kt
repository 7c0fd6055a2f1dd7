/*
 * Fragment for the password reset step, bound to a PasswordViewModel shared at activity scope.
 * Each throttled tap on the reset button starts a ResetFlowCollector against the shared view
 * model. A state collector keeps that button enabled only while both the password and its
 * confirmation are valid.
 */
package ai.raltelio.dearmate.view.onboard.password

import ai.raltelio.dearmate.R
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.ui.base.BindingFragment
import app.ui.base.FragmentLauncher
import app.databinding.PasswordBinding3
import app.insets.throttleFirst
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.listeners.ActionClickListener
import app.password.tasks.ResetFlowCollector
import ui.clicks.clicks

class PasswordFragment : BindingFragment<PasswordBinding3, PasswordViewModel>(R.layout.fragment_password_reset) {

    companion object : FragmentLauncher<PasswordFragment>() {
        override fun fragmentClass(): KClass<PasswordFragment> = PasswordFragment::class
    }

    /**
     * activityViewModels gives every fragment in the same activity one instance, so state set
     * earlier in the flow is visible here.
     */
    private val passwordViewModel: PasswordViewModel by activityViewModels()

    override fun getViewModel(): PasswordViewModel {
        return passwordViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = requireBinding()

        b.statusText.setOnClickListener(
            ActionClickListener(this, 10)
        )
        // throttleFirst drops rapid repeat taps, so a burst of taps starts one reset flow, and
        // launchIn stops collection with the view lifecycle.
        b.btReset
            .clicks()
            .throttleFirst()
            .onEach { ResetFlowCollector(passwordViewModel).start() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        launchWhenViewCreated {
            // The flags are compared with true, so a null flag counts as invalid and keeps the
            // button disabled.
            passwordViewModel.state.collect { state ->
                // The reset button needs a valid password and a matching confirmation.
                requireBinding().btReset.isEnabled =
                    state.isValidPwd == true &&
                            state.isValidPwdConfirm == true
            }
        }
    }

}
