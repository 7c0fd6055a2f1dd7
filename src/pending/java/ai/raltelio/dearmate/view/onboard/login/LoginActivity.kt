package ai.raltelio.dearmate.view.onboard.login

import app.util.ActivityCompanion

import ai.raltelio.dearmate.R
import ai.raltelio.dearmate.view.main.MainActivity
import ai.raltelio.dearmate.view.onboard.register.RegisterActivity
import analytics.AnalyticsEvent
import analytics.EventLogger
import android.app.ActivityOptions
import android.app.TaskStackBuilder
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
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

class LoginActivity : BaseActivity<LoginBinding, LoginViewModel>() {

    override val viewModel: LoginViewModel by viewModels()
    override val showCommonError: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindEvent {
            // throttleFirst drops repeat taps so a double tap can't start two login flows at once.
            clicks(google).throttleFirst()
                .onEach { viewModel.googleLogin(this@LoginActivity) }
                .launchIn(lifecycleScope)
            clicks(kakao).throttleFirst()
                .onEach { viewModel.kakaoLogin(this@LoginActivity) }
                .launchIn(lifecycleScope)
            clicks(naver).throttleFirst()
                .onEach { viewModel.naverLogin(this@LoginActivity) }
                .launchIn(lifecycleScope)
            clicks(email).throttleFirst()
                .onEach { viewModel.emailLogin(this@LoginActivity) }
                .launchIn(lifecycleScope)
        }
        collectState { this as LoginViewModel.State }

        // Results from the guide dialog are matched by its tag, and delivered only while this
        // activity is at least started.
        supportFragmentManager.setFragmentResultListener(GuideDialogFragment.FACTORY.tag, this) { _, result ->
            viewModel.onGuideResult(result)
        }

        viewModel.signUpRequestFlow.onEach { type ->
            ButtonAlertDialog.AlertBuilder(this@LoginActivity).message(getString(2131886342)).positive("확인") {
                // The chosen provider's icon is the shared element for the scene transition into
                // registration.
                val icon = when (type) {
                    LoginType.GOOGLE -> viewDataBinding.iconGoogle
                    LoginType.KAKAO -> viewDataBinding.iconKakao
                    LoginType.NAVER -> viewDataBinding.iconNaver
                    else -> throw IllegalAccessError("not supported")
                }
                val referringParams = viewModel.referringParams
                startActivity(
                    RegisterActivity.createIntent(this@LoginActivity).apply {
                        // Referring params go along with the social type so the deep link still
                        // applies after sign-up.
                        putExtras(bundleOf("extraSocial" to type, "REFERRING_PARAMS" to referringParams))
                    },
                    ActivityOptions.makeSceneTransitionAnimation(this@LoginActivity, icon, getString(R.string.default_transition_name)).toBundle(),
                )
            }.negative("취소").show()
        }.launchIn(lifecycleScope)

        viewModel.alreadyRegisteredFlow.onEach {
            ButtonAlertDialog.AlertBuilder(this@LoginActivity).message("이미 가입된 이메일입니다. 다른 소셜 계정으로 로그인해주세요.").positive("확인").show()
        }.launchIn(lifecycleScope)

        viewModel.loginCompletionFlow.onEach {
            MainActivity.open(this@LoginActivity)
        }.launchIn(lifecycleScope)

        viewModel.loginStateFlow.onEach {
            when (it) {
                is LoginProvider.Google, is LoginProvider.Kakao, is LoginProvider.Naver -> {
                    val intent = DeepLinks.intentFor(this@LoginActivity, viewModel.referringParams)
                    if (intent != null) {
                        // Open the deep link target on top of a fresh main screen.
                        val pendingIntent = MainActivity.createIntent(this@LoginActivity).apply {
                            putExtra("stateTab", MainActivity.MainTab.MATE)
                            // CLEAR_TASK with NEW_TASK wipes the current task, login included, so
                            // Back from the deep-linked screen returns to the main screen.
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        // Order matters: the main intent is added first so it sits at the bottom
                        // of the stack and the deep-link target opens on top of it.
                        TaskStackBuilder.create(this@LoginActivity).run {
                            addNextIntent(pendingIntent)
                            addNextIntent(intent)
                            startActivities()
                        }
                        finish()
                    } else {
                        // No deep-link target, so the main screen opens directly.
                        MainActivity.start(this@LoginActivity)
                    }
                }

                // No provider is logged in yet, so there is nothing to navigate to.
                LoginProvider.None -> {
                }
            }
        }.launchIn(lifecycleScope)

        viewModel.guideFlow.onEach {
            // showAllowingStateLoss lets the guide show even if an event arrives after state has
            // been saved.
            GuideDialogFragment.FACTORY.newInstance().showAllowingStateLoss(supportFragmentManager, GuideDialogFragment.FACTORY.tag)
        }.launchIn(lifecycleScope)
        viewModel.loginStateFlow.onEach {
            GuideDialogFragment.FACTORY.newInstance().showAllowingStateLoss(supportFragmentManager, GuideDialogFragment.FACTORY.tag)
        }.launchIn(lifecycleScope)
        EventLogger.log(AnalyticsEvent.LoginView)
    }

    companion object Navigator : ActivityCompanion() {
        fun launch(
            context: AppCompatActivity,
            referringParams: BranchReferringParams?,
        ) {
            // Referring params are passed on so a pending deep link can be opened after login.
            context.startActivity(createIntent(context).apply {
                putExtras(bundleOf(
                    "REFERRING_PARAMS" to referringParams
                ))
            })
        }

        override fun activityClass() = LoginActivity::class
    }
}
