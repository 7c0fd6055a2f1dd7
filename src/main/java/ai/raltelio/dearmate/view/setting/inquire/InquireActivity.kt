/*
 * Hosts the inquiry form on top of InquireActivityBase, which reaches the view model through
 * getViewModel(). A title click opens InquireDialog, and any result the dialog posts marks the
 * title as selected. Collected states show a confirmation alert whenever isSuccess is true, and
 * confirming the alert closes the screen.
 */
package ai.raltelio.dearmate.view.setting.inquire

import app.util.ActivityCompanion

import android.os.Bundle
import androidx.activity.viewModels
import app.ui.base.BaseViewModel
import app.ui.base.ButtonAlertDialog
import app.databinding.InquireBinding3
import app.setting.inquire.InquireActivityBase
import kotlin.reflect.KClass

class InquireActivity : InquireActivityBase<InquireBinding3, InquireViewModel>() {

    companion object : ActivityCompanion() {
        override fun activityClass(): KClass<InquireActivity> = InquireActivity::class
    }

    /**
     * The getter is renamed on the JVM so that it does not clash with the getViewModel() override
     * below.
     */
    @get:JvmName("viewModelRef")
    val viewModel: InquireViewModel by viewModels()

    override fun getViewModel(): InquireViewModel = viewModel

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        withBinding {
            toolbar.setNavigationOnClickListener { finish() }
            titleView.setOnClickListener {
                InquireDialog().show(supportFragmentManager, null)
            }
            // The activity is the lifecycle owner, so results are delivered only while it is at
            // least started. The result bundle is ignored: any result under this tag selects the
            // title.
            supportFragmentManager.setFragmentResultListener(
                InquireDialog.tag,
                this@InquireActivity
            ) { _, _ -> titleView.isSelected = true }
        }
        collectState {
            if ((this as InquireViewModel.State).isSuccess) {
                ButtonAlertDialog.AlertBuilder(this@InquireActivity).apply {
                    message = "의견을 보냈습니다."
                    positiveText = "확인"
                    onPositive = { this@InquireActivity.finish() }
                }.show()
            }
        }
    }

}
