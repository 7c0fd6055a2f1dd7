/*
 * Shows the company screen. The toolbar's back arrow closes it, a title click goes to a
 * DispatchClickListener, and the action button opens the terms screen with the open-source policy
 * link.
 */
package ai.raltelio.dearmate.view.setting.company

import app.util.ActivityCompanion

import android.os.Bundle
import app.ui.base.BindingActivity
import ai.raltelio.dearmate.R
import ai.raltelio.dearmate.view.terms.TermsActivity
import app.model.PolicyLink
import app.adapter.DispatchClickListener
import app.databinding.ToolbarActivityBinding
import kotlin.reflect.KClass

class CompanyActivity : BindingActivity<ToolbarActivityBinding>(R.layout.activity_company) {

    companion object : ActivityCompanion() {
        override fun activityClass(): KClass<CompanyActivity> = CompanyActivity::class
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        with(binding) {
            toolbar.setNavigationOnClickListener { finish() }
            // Inside with(binding), this refers to the binding, so the listener gets both the
            // activity and its binding.
            titleView.setOnClickListener(DispatchClickListener(7, this@CompanyActivity, this))
            actionButton.setOnClickListener {
                TermsActivity.start(this@CompanyActivity, PolicyLink.OPEN_SOURCE)
            }
        }
    }
}
