/*
 * Sets up a guide screen that inflates the activity_integration_guide layout through the binding
 * base class and wires four of its views to click listeners. The companion lets callers launch the
 * screen from any Context.
 */
package ai.raltelio.dearmate.view.integration

import app.util.ActivityCompanion

import android.os.Bundle
import app.databinding.LinearLayoutsBaseBinding
import app.ui.base.BindingActivity
import ai.raltelio.dearmate.R
import android.content.Context
import app.integration.coroutines.IntegrationClickListener
import app.listeners.ActionClickListener
import app.listeners.ViewClickListener
import kotlin.reflect.KClass

class IntegrationGuideActivity : BindingActivity<LinearLayoutsBaseBinding>(R.layout.activity_integration_guide) {
    /**
     * The companion supplies this activity's class so that createIntent can build an intent that
     * targets it.
     */
    companion object : ActivityCompanion() {
        override fun activityClass(): KClass<IntegrationGuideActivity> = IntegrationGuideActivity::class

        /**
         * Builds the intent through createIntent and starts it straight away from the given
         * context.
         */
        override fun start(context: Context) = context.startActivity(createIntent(context))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listener is set up after super.onCreate, as Android requires. Each of the four views
        // gets its own listener instance, built from this activity and a fixed integer that the
        // listener receives.
        binding.mIconView.setOnClickListener(IntegrationClickListener(this, 0))
        binding.mFirstRow.setOnClickListener(IntegrationClickListener(this, 1))
        binding.mSecondRow.setOnClickListener(ActionClickListener(this@IntegrationGuideActivity, 3))
        binding.mThirdRow.setOnClickListener(ViewClickListener(this@IntegrationGuideActivity,6))
    }
}
