/*
 * Shows the policy settings screen, wiring its toolbar and five text rows to listener objects
 * built from this activity and an index. openWebview starts WebviewActivity with a title and url
 * passed as intent extras.
 */
package ai.raltelio.dearmate.view.setting.policy

import ai.raltelio.dearmate.view.common.WebviewActivity
import android.content.Intent
import android.os.Bundle
import app.util.ActivityCompanion
import androidx.core.os.bundleOf
import app.databinding.ToolbarTextBinding2
import app.policy.PolicyBaseActivity
import app.policy.PolicyMenuClickListener
import app.policy.PrivacyGuidelineLinkListener
import app.policy.ServiceLicenseLinkListener
import kotlin.reflect.KClass

class PolicyActivity : PolicyBaseActivity<ToolbarTextBinding2>() {

    companion object : ActivityCompanion() {
        /**
         * Hands this activity's class to the ActivityCompanion base.
         */
        override fun activityClass(): KClass<PolicyActivity> = PolicyActivity::class
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each listener class serves two views; the index selects the action
        binding.run {
            toolbar.setNavigationOnClickListener(PolicyMenuClickListener(this@PolicyActivity, 0))
            textFive.setOnClickListener(PrivacyGuidelineLinkListener(this@PolicyActivity, 0))
            textOne.setOnClickListener(ServiceLicenseLinkListener(this@PolicyActivity, 0))
            textTwo.setOnClickListener(PolicyMenuClickListener(this@PolicyActivity, 1))
            textThree.setOnClickListener(PrivacyGuidelineLinkListener(this@PolicyActivity, 1))
            textFour.setOnClickListener(ServiceLicenseLinkListener(this@PolicyActivity, 1))
        }
    }

    /**
     * Extras go under the literal keys "title" and "url", so renaming either changes what the
     * started screen finds in its intent.
     */
    fun openWebview(title: String, url: String) {
        val intent = Intent(this, WebviewActivity::class.java).apply {
            val bundle = bundleOf(
                "title" to title,
                "url" to url
            )
            putExtras(bundle)
        }

        startActivity(intent)
    }


}
