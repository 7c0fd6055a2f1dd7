/*
 * Shows the password-change screen: it closes on the toolbar's back button and, once the view
 * model's state reports isSuccess, shows a completion dialog whose confirm button finishes the
 * activity.
 */
package ai.raltelio.dearmate.view.setting.password

import app.util.ActivityCompanion

import android.os.Bundle
import androidx.activity.viewModels
import app.ui.base.ButtonAlertDialog
import app.databinding.ChangePasswordBinding
import kotlin.reflect.KClass
import ui.ChangePasswordBaseActivity

/**
 * 비밀번호 변경 액티비티.
 */
class ChangePasswordActivity : ChangePasswordBaseActivity<ChangePasswordBinding>() {

    /**
     * Renames the JVM getter so it does not clash with the getViewModel() override, which has the
     * same signature.
     */
    @get:JvmName("viewModelRef")
    val viewModel by viewModels<ChangePasswordViewModel>()

    override fun getViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        withBinding {
            toolbar.setNavigationOnClickListener { finish() }
        }

        collectState {
            // The cast lets isSuccess be read; a state of any other type would throw here.
            this as ChangePasswordViewModel.State
            if (isSuccess) {
                val builder = ButtonAlertDialog.AlertBuilder(this@ChangePasswordActivity).apply {
                    message = "변경이 완료되었습니다."
                    positiveText = "확인"
                    onPositive = FinishActivityAction(activity = this@ChangePasswordActivity)
                }
                builder.show()
            }
        }
    }

    companion object : ActivityCompanion() {
        override fun activityClass(): KClass<ChangePasswordActivity> = ChangePasswordActivity::class
    }
}
