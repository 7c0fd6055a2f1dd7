/*
 * Runs the sign-in screen. Each provider button starts a login coroutine bound to this activity.
 * The view model then reports outcomes through several flows, which the activity collects in
 * lifecycleScope. A sign-up request asks for confirmation and then opens registration with an icon
 * transition; the other flows show an alert, open the main screen, route through a deep link or
 * show the guide dialog. The guide's answer comes back as a fragment result keyed by the guide tag
 * and is handed to the view model.
 */
package ai.raltelio.dearmate.view.onboard.login

import app.util.ActivityCompanion

import ai.raltelio.dearmate.R
import ai.raltelio.dearmate.view.main.MainActivity
import ai.raltelio.dearmate.view.onboard.register.RegisterActivity
import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import android.app.ActivityOptions
import android.app.TaskStackBuilder
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import login.LoginActivityBase
import branch.BranchReferringParams
import common.showAllowingStateLoss
import app.ui.base.ButtonAlertDialog
import app.databinding.LoginBinding
import deeplink.DeepLinks
import app.onboard.guide.GuideDialogFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.model.LoginType
import ui.clicks.clicks
import app.insets.throttleFirst

class LoginActivity : LoginActivityBase<LoginBinding, LoginViewModel>() {

    private val loginViewModel: LoginViewModel by viewModels()

    override fun getViewModel(): LoginViewModel = loginViewModel

    override val showCommonError: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = getViewModel()

        withBinding {
            // Each click collector runs in lifecycleScope, so it is cancelled with the activity,
            // and a fresh login coroutine object is built for every click that gets through.
            google.clicks().throttleFirst()
                .onEach { GoogleLoginCoroutine(this@LoginActivity)() }
                .launchIn(lifecycleScope)
            kakao.clicks().throttleFirst()
                .onEach { KakaoLoginCoroutine(this@LoginActivity)() }
                .launchIn(lifecycleScope)
            naver.clicks().throttleFirst()
                .onEach { NaverLoginCoroutine(this@LoginActivity)() }
                .launchIn(lifecycleScope)
            email.clicks().throttleFirst()
                .onEach { EmailLoginCoroutine(this@LoginActivity)() }
                .launchIn(lifecycleScope)
        }
        // The lambda casts whatever state arrives to LoginViewModel.State, so any other state type
        // would fail with a ClassCastException.
        collectState { this as LoginViewModel.State }

        // Registered on every onCreate, including after recreation, so a result posted by the
        // guide is still delivered. The key must match the tag used when the guide is shown
        // further down.
        supportFragmentManager.setFragmentResultListener(GuideDialogFragment.tag, this) { _, result ->
            viewModel.onGuideResult(result)
        }

        viewModel.signUpRequestFlow.onEach { type ->
            ButtonAlertDialog.AlertBuilder(this@LoginActivity).apply {
                message = getString(2131886342)
                positiveText = "확인"
                negativeText = "취소"
                onPositive = {
                    val icon = when (type) {
                        LoginType.GOOGLE -> viewDataBinding.ivGoogle
                        LoginType.KAKAO -> viewDataBinding.ivKakao
                        LoginType.NAVER -> viewDataBinding.ivNaver
                        else -> throw IllegalAccessError("not supported")
                    }
                    val referringParams = viewModel.referringParams
                    startActivity(
                        RegisterActivity.createIntent(this@LoginActivity).apply {
                            // Registration receives the chosen login type under extraSocial, along
                            // with the referring params this view model currently holds.
                            putExtras(bundleOf("extraSocial" to type, "REFERRING_PARAMS" to referringParams))
                        },
                        ActivityOptions.makeSceneTransitionAnimation(this@LoginActivity, icon, getString(R.string.default_transition_name)).toBundle(),
                    )
                }
            }.show()
        }.launchIn(lifecycleScope)

        viewModel.alreadyRegisteredFlow.onEach {
            ButtonAlertDialog.AlertBuilder(this@LoginActivity).apply {
                message = "이미 가입된 이메일입니다. 다른 소셜 계정으로 로그인해주세요."
                positiveText = "확인"
            }.show()
        }.launchIn(lifecycleScope)

        viewModel.loginCompletionFlow.onEach {
            MainActivity.launch(this@LoginActivity)
        }.launchIn(lifecycleScope)

        viewModel.loginStateFlow.onEach {
            when (it) {
                // Signed in after following a link to a mate, a content or a page.
                is LoginProvider.Loading, is LoginProvider.Failed, LoginProvider.Verify -> {
                    // A null intent means the referring params resolve to no deep link target, so
                    // only the main screen is opened.
                    val intent = DeepLinks.intentFor(this@LoginActivity, viewModel.referringParams)
                    if (intent != null) {
                        // Open the deep link target on top of a fresh main screen.
                        val pendingIntent = MainActivity.createIntent(this@LoginActivity).apply {
                            putExtra("stateTab", MainActivity.MainTab.MATE)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        // The stack puts the main screen under the deep link target, so back from
                        // the target lands on the main screen. The clear-task and new-task flags
                        // on the first intent drop the existing task, which includes this screen.
                        TaskStackBuilder.create(this@LoginActivity).run {
                            addNextIntent(pendingIntent)
                            addNextIntent(intent)
                            startActivities()
                        }
                        finish()
                    } else {
                        MainActivity.launch(this@LoginActivity)
                    }
                }

                // Nobody is signed in yet, so there is nothing to navigate to.
                LoginProvider.Idle -> {
                }
            }
        }.launchIn(lifecycleScope)

        viewModel.showGuide.onEach {
            GuideDialogFragment.createFragment().showAllowingStateLoss(supportFragmentManager, GuideDialogFragment.tag)
        }.launchIn(lifecycleScope)
        // This is recorded on every onCreate, so a configuration change records the view again.
        AnalyticsEvents.recordEvent(AnalyticsEvent.LoginView)
    }

    companion object Navigator : ActivityCompanion() {
        fun launch(
            context: AppCompatActivity,
            referringParams: BranchReferringParams?,
        ) {
            // The referring params may be null; bundleOf then stores a null value under the key.
            context.startActivity(createIntent(context).apply {
                putExtras(bundleOf(
                    "REFERRING_PARAMS" to referringParams
                ))
            })
        }

        /**
         * Supplies this activity's class to the ActivityCompanion base.
         */
        override fun activityClass() = LoginActivity::class
    }
}
