/*
 * Hosts the registration flow: the launch intent's login type picks the email or the social
 * fragment for one shared container, and showProfileStep later swaps in the profile fragment. The
 * activity and its fragments share one RegisterViewModel. Its state sets the social provider icon,
 * its error events open one-button dialogs, and its side effects send the user to the main screen,
 * through a deep link when one resolves from the referring parameters.
 */
package ai.raltelio.dearmate.view.onboard.register

import app.util.ActivityCompanion

import app.model.LoginType
import app.model.LoginType.EMAIL
import app.model.LoginType.GOOGLE
import app.model.LoginType.KAKAO
import app.model.LoginType.NAVER
import ai.raltelio.dearmate.view.main.MainActivity
import android.app.TaskStackBuilder
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseViewModel
import app.ui.base.ButtonAlertDialog
import app.onboard.register.RegisterActivityBase
import app.insets.repeatOnStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.listeners.ActionClickListener
import app.databinding.RegisterBinding
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.transition.platform.MaterialContainerTransform
import deeplink.DeepLinks
import kotlin.reflect.KClass

class RegisterActivity : RegisterActivityBase<RegisterBinding, RegisterViewModel>() {

    companion object : ActivityCompanion() {
        override fun activityClass(): KClass<RegisterActivity> = RegisterActivity::class
    }

    private val registerViewModel: RegisterViewModel by viewModels()

    override fun getViewModel(): RegisterViewModel = registerViewModel

    /**
     * Read once, on first use in onCreate; API 33 and above use the typed overload. The non-null
     * cast throws if the extra is missing or is not a LoginType.
     */
    private val socialType by lazy {
        if (Build.VERSION.SDK_INT < 33)
            intent.getSerializableExtra("extraSocial") as LoginType
        else
            intent.getSerializableExtra("extraSocial", LoginType::class.java) as LoginType
    }

    override fun handleCommonError(showCommonError: Boolean) {
        val viewModel = getViewModel()
        repeatOnStarted {
            // collectLatest abandons handling of an earlier event if a newer one arrives first.
            // Both error kinds show the same dialog with the event's message and no
            // positive-button action. Every other event is ignored here.
            viewModel.eventFlow.collectLatest { event ->
                when (event) {
                    is BaseViewModel.ErrorEvent.GenericError -> {
                        ButtonAlertDialog.AlertBuilder(this@RegisterActivity).apply {
                            message = event.message; positiveText = "확인"; onPositive = null
                        }.show()
                    }
                    is BaseViewModel.ErrorEvent.NotFoundError -> {
                        ButtonAlertDialog.AlertBuilder(this@RegisterActivity).apply {
                            message = event.message; positiveText = "확인"; onPositive = null
                        }.show()
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Configured before super.onCreate. The transition targets views by the name held in a
        // string resource, and the morph runs for 600 ms.
        window.sharedElementEnterTransition = MaterialContainerTransform().apply {
            addTarget(getString(2131886218))
            setDuration(600L)
        }
        super.onCreate(savedInstanceState)
        val viewModel = getViewModel()
        // Email sign-up hides the provider icon and shows the toolbar. Every other type removes
        // the title and makes the toolbar invisible; unlike gone, invisible keeps its layout
        // space.
        when (socialType) {
            EMAIL -> {
                viewDataBinding.ivSocial.isGone = true
                viewDataBinding.toolbar.isVisible = true
                showRegisterEmailFragment()
            }
            else -> {
                viewDataBinding.tvRegister.isGone = true
                viewDataBinding.toolbar.isInvisible = true
                showRegisterSocialFragment()
            }
        }
        viewDataBinding.toolbar.setNavigationOnClickListener(ActionClickListener(this, 11))
        // Each state emission refreshes the provider icon. Any auth type other than the three
        // social ones clears the icon to null.
        collectState {
            val state = this as RegisterViewModel.State
            viewDataBinding.ivSocial.setImageDrawable(
                when (state.authType) {
                    GOOGLE -> AppCompatResources.getDrawable(this@RegisterActivity, 2131231097)
                    NAVER -> AppCompatResources.getDrawable(this@RegisterActivity, 2131231096)
                    KAKAO -> AppCompatResources.getDrawable(this@RegisterActivity, 2131231084)
                    else -> null
                }
            )
        }
        // Any side-effect emission ends registration, whatever its value. If the referring
        // parameters resolve to an intent, a new task is built with the main screen on the MATE
        // tab at the bottom and the target on top, and this activity finishes. Otherwise only
        // MainActivity.launch runs, and this activity is not finished here. Collection lasts for
        // the activity's lifecycleScope.
        viewModel.sideEffects.onEach {
            DeepLinks.intentFor(this@RegisterActivity, viewModel.referringParams).let { intent ->
                if (intent != null) {
                    // Start a fresh task with the main screen below the resolved screen
                    TaskStackBuilder.create(this@RegisterActivity).apply {
                        addNextIntent(MainActivity.createIntent(this@RegisterActivity).apply {
                            putExtra("stateTab", ai.raltelio.dearmate.view.main.MainActivity.MainTab.MATE)
                            // These flags clear any existing task, so the built stack replaces it
                            // rather than stacking on top.
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        })
                        addNextIntent(intent)
                    }.startActivities()
                    finish()
                } else MainActivity.launch(this@RegisterActivity)
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * All three step methods replace the same container under the fragment's tag, so only one step
     * fragment sits there at a time. commit() schedules the change rather than running it at once.
     */
    private fun showRegisterEmailFragment() = RegisterEmailFragment.run {
        supportFragmentManager.beginTransaction().replace(2131362028, createFragment(), tag).commit()
    }
    /**
     * Called by AccountCompleteCollector once the email form is done. It retitles the screen,
     * hides the toolbar while keeping its space, and swaps in the profile fragment.
     */
    fun showProfileStep() {
        RegisterProfileFragment.factory.run {
            viewDataBinding.tvRegister.text = "프로필"
            viewDataBinding.toolbar.isInvisible = true
            supportFragmentManager.beginTransaction().replace(2131362028, createFragment(), tag).commit()
        }
    }

    override val touchEnabled = false

    private fun showRegisterSocialFragment() = RegisterSocialFragment.factory.run {
        supportFragmentManager.beginTransaction().replace(2131362028, createFragment(), tag).commit()
    }
}
