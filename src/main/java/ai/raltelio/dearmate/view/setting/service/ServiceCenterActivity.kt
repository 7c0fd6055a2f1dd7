/*
 * Attaches click listeners from the shared listeners package to five views of a toolbar-text
 * binding, passing this activity and a small integer to each. The companion hands this class to
 * ActivityCompanion.
 */
package ai.raltelio.dearmate.view.setting.service

import android.os.Bundle
import app.util.ActivityCompanion
import app.ui.base.BindingActivity
import ai.raltelio.dearmate.R
import common.ItemClickListener
import common.SectionClickListener
import app.databinding.ToolbarTextBinding
import kotlin.reflect.KClass
import app.listeners.ActionClickListener

internal class ServiceCenterActivity : BindingActivity<ToolbarTextBinding>(R.layout.activity_service_center) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.run {
            // Section and item listeners each appear twice, with 0 and 1, so swapping an index or
            // a view changes which handler each view reaches.
            toolbar.setNavigationOnClickListener(SectionClickListener(this@ServiceCenterActivity, 0))
            subtitleView.setOnClickListener(ItemClickListener(this@ServiceCenterActivity, 0))
            // The action listener gets 24, where the other listeners get 0 or 1.
            valueView.setOnClickListener(ActionClickListener(this@ServiceCenterActivity, 24))
            unitView.setOnClickListener(SectionClickListener(this@ServiceCenterActivity, 1))
            titleView.setOnClickListener(ItemClickListener(this@ServiceCenterActivity, 1))
        }
    }

    companion object : ActivityCompanion() {

        override fun activityClass(): KClass<ServiceCenterActivity> = ServiceCenterActivity::class
    }
}
