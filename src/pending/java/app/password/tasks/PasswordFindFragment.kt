package app.password.tasks

import ai.raltelio.dearmate.view.onboard.password.CollectStateCoroutine
import ai.raltelio.dearmate.view.onboard.password.PasswordActivity
import ai.raltelio.dearmate.view.onboard.password.PasswordResetFragment
import ai.raltelio.dearmate.view.onboard.password.PasswordViewModel
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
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

    companion object PasswordFindFragmentKey : FragmentLauncher<PasswordFindFragment>() {
        override fun fragmentClass() = PasswordFindFragment::class
    }

    // Shared with the hosting activity
    override val viewModel: PasswordViewModel by createViewModelLazy(
        PasswordViewModel::class,
        {
            requireActivity().viewModelStore
        },
        {
            requireActivity().defaultViewModelCreationExtras
        },
        {
            requireActivity().defaultViewModelProviderFactory
        }
    )

    override fun launchWhenViewCreated(block: (PasswordOnboardBinding) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            object : CollectStateCoroutine(
                this@PasswordFindFragment
            ) {
                override fun onStateCollected(it: PasswordViewModel.State) {}
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().let { b ->
            b.btFind.clicks()  //비밀번호 재설정 확인버튼 눌렀을 시
                .throttleFirst()
                .onEach {
                    // Throws if this fragment is hosted by any other activity.
                    val root = requireActivity() as PasswordActivity
                    root.supportFragmentManager.beginTransaction()
                        .replace(2131362028, PasswordResetFragment.newInstance())
                        .commit()
                    root.viewDataBinding.titleView.text = "비밀번호 재설정"
                    // INVISIBLE hides the toolbar but keeps its layout space.
                    root.viewDataBinding.toolbar.visibility = View.INVISIBLE
                }.launchIn(viewLifecycleOwner.lifecycleScope)
            b.btSendCode.clicks()
                .throttleFirst()
                .onEach {
                    // The request runs in the view model's scope, so it keeps going after this
                    // view is destroyed.
                    ResetFlowCollector(viewModel).start();
                }.launchIn(viewLifecycleOwner.lifecycleScope)
            b.btAuthCode.clicks()
                .throttleFirst()
                .onEach {
                    ConfirmAuthCoroutine(viewModel).start()
                }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            object : CollectStateCoroutine(
                this@PasswordFindFragment
            ) {
                override fun onStateCollected(it: PasswordViewModel.State) {

                }
            }
        }
        // Every auth code event moves focus to the password input.
        viewModel.authCodeEvents.onEach {
            requireBinding().passwordInput.requestFocus()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

}
