package ai.raltelio.dearmate.view.setting.company

import app.util.ActivityCompanion

import android.os.Bundle
import base.BindingActivity
import app.databinding.ToolbarActivityBinding
import kotlin.reflect.KClass

class CompanyActivity : BindingActivity<ToolbarActivityBinding>() {

    companion object : ActivityCompanion() {
        override fun activityClass(): KClass<CompanyActivity> = CompanyActivity::class
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        with(binding) {
            // The navigation icon only finishes this activity, so the user returns to whatever
            // screen launched it.
            toolbar.setNavigationOnClickListener { finish() }
            actionButton.setOnClickListener {
                OpenSourceActivity.d(this@CompanyActivity)
            }
        }
    }
}
