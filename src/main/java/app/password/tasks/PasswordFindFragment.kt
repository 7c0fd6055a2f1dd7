/*
 * Password-find screen that shares PasswordViewModel with its hosting PasswordActivity and wires
 * three throttled buttons. The find button swaps the activity's container to PasswordFragment and
 * updates the activity's toolbar. Send-code runs SendCodeLaunch, and auth-code runs
 * ConfirmAuthCoroutine. The click flows and the authCodeEvents listener are collected in the
 * view's lifecycle scope, so they stop when the view is destroyed. The work they start runs in
 * viewModelScope and can outlive the view.
 */
package app.password.tasks

import ai.raltelio.dearmate.view.onboard.password.collectState
import ai.raltelio.dearmate.view.onboard.password.PasswordActivity
import ai.raltelio.dearmate.view.onboard.password.PasswordFragment
import ai.raltelio.dearmate.view.onboard.password.PasswordViewModel
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import ai.raltelio.dearmate.R
import app.databinding.PasswordOnboardBinding
import app.ui.base.BindingFragment
import app.ui.base.FragmentLauncher
import app.insets.throttleFirst
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui.clicks.clicks

class PasswordFindFragment
    : BindingFragment<PasswordOnboardBinding, PasswordViewModel>(
    R.layout.fragment_password_find
) {

    // Gives the FragmentLauncher base this fragment's class through the companion object.
    companion object PasswordFindFragmentKey : FragmentLauncher<PasswordFindFragment>() {
        override fun fragmentClass() = PasswordFindFragment::class
    }

    // Shared with the hosting activity
    private val passwordViewModel: PasswordViewModel by activityViewModels()

    override fun getViewModel(): PasswordViewModel = passwordViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = getViewModel()
        requireBinding().let { b ->
            b.btFind.clicks()  //비밀번호 재설정 확인버튼 눌렀을 시
                .throttleFirst()
                .onEach {
                    // The cast throws if the host activity is not a PasswordActivity, so this
                    // fragment must only be hosted there.
                    val root = requireActivity() as PasswordActivity
                    // Replaces the container's current fragment without adding a back-stack entry,
                    // so pressing back does not return to this screen.
                    root.supportFragmentManager.beginTransaction()
                        .replace(2131362028, PasswordFragment.createFragment())
                        .commit()
                    // The title and toolbar belong to the activity's binding, so they stay changed
                    // after this fragment is replaced.
                    root.viewDataBinding.tvTag.text = "비밀번호 재설정"
                    root.viewDataBinding.toolbar.visibility = View.INVISIBLE
                }.launchIn(viewLifecycleOwner.lifecycleScope)
            b.btSendCode.clicks()
                .throttleFirst()
                .onEach {
                    // This is launched in viewModelScope, not in the view's scope, so sending the
                    // code is not cancelled when the view goes away. Its exceptions go to
                    // errorHandler.
                    viewModel.viewModelScope.launch(viewModel.errorHandler) { SendCodeLaunch(viewModel)() }
                }.launchIn(viewLifecycleOwner.lifecycleScope)
            b.btAuthCode.clicks()
                .throttleFirst()
                .onEach {
                    // start only launches the confirmation, so this collector step finishes at
                    // once.
                    ConfirmAuthCoroutine(viewModel).start()
                }.launchIn(viewLifecycleOwner.lifecycleScope)
        }

        launchWhenViewCreated {
            collectState {
            }
        }
        // Every code-sent event moves focus to the code input.
        viewModel.authCodeEvents.onEach {
            requireBinding().etCode.requestFocus()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

}
