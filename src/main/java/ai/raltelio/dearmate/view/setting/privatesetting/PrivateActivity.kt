/*
 * Sets up the private settings screen. bindEvent attaches click handlers to four rows of the
 * binding, and collectState puts a check icon on the description row once the loaded user is known
 * to be an email login. The extension properties at the end give the binding's positional names
 * the readable aliases that onCreate uses.
 */
package ai.raltelio.dearmate.view.setting.privatesetting

import ai.raltelio.dearmate.R
import android.os.Bundle
import app.util.ActivityCompanion
import androidx.activity.viewModels
import app.chat3.ClickDispatcher
import app.databinding.PrivateSettingBinding
import app.listeners.ViewClickListener
import app.ui.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KClass
import privatesetting.PrivateBaseActivity
import privatesetting.PrivateMenuClickListener

@AndroidEntryPoint
class PrivateActivity : PrivateBaseActivity() {
    @get:JvmName("viewModelRef")
    val viewModel: PrivateViewModel by viewModels()

    override fun getViewModel(): PrivateViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast inside bindEvent throws if the base class inflated any layout other than
        // PrivateSettingBinding.
        bindEvent<PrivateSettingBinding> {
            toolbar.setNavigationOnClickListener(PrivateMenuClickListener(this@PrivateActivity, 0))
            titleText.setOnClickListener(ViewClickListener(this@PrivateActivity, 14))
            nicknameText.setOnClickListener(ClickDispatcher(this@PrivateActivity, 17))
            descText.setOnClickListener(PrivateMenuClickListener(this@PrivateActivity, 1))
        }
        collectState {
            // isSocial is nullable, so it is compared with false: null, before any user has
            // loaded, and true both leave the row unchanged. For example, a user of type
            // LoginType.EMAIL gives isSocial false, and the icon appears at the row's right end.
            if ((this as PrivateViewModel.State).isSocial == false) {
                (viewDataBinding as PrivateSettingBinding).descText.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_check_blue, 0
                )
            }
        }
    }

    companion object : ActivityCompanion() {
        override fun activityClass(): KClass<PrivateActivity> = PrivateActivity::class
    }
}

/** Binds the screen's views through the layout's binding type [T]. */
private inline fun <reified T : androidx.databinding.ViewDataBinding> PrivateActivity.bindEvent(block: T.() -> Unit) =
    (viewDataBinding as T).block()

// The rows under the names this screen reads them (the binding names them by position).
private val PrivateSettingBinding.toolbar get() = title
private val PrivateSettingBinding.titleText get() = titleName
private val PrivateSettingBinding.nicknameText get() = titleNickName
private val PrivateSettingBinding.descText get() = titleNoticePoint02
