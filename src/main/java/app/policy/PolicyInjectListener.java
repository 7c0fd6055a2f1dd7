/*
 * Performs the one-time injection of the policy activity as soon as its context becomes available.
 */
package app.policy;

import ai.raltelio.dearmate.view.setting.policy.PolicyActivity;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class PolicyInjectListener implements OnContextAvailableListener {
    public final PolicyBaseActivity activity;

    public PolicyInjectListener(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        PolicyBaseActivity baseActivity = this.activity;
        // The injected flag stops inject from running twice on the same activity if the callback
        // fires again. It is set before injecting, so an inject that fails is not retried.
        if (!baseActivity.injected) {
            baseActivity.injected = true;
            PolicyInjector injector = (PolicyInjector) baseActivity.generatedComponent();
            PolicyActivity policyActivity = (PolicyActivity) baseActivity;
            injector.inject();
        }
    }
}
