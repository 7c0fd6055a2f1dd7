/*
 * Handles two buttons of the policy screen, chosen by the kind fixed at construction. Kind 0
 * closes the activity, and any other kind opens the operation policy page in the activity's web
 * view.
 */
package app.policy;

import ai.raltelio.dearmate.R;

import ai.raltelio.dearmate.view.setting.policy.PolicyActivity;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class PolicyMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final PolicyActivity activity;

    /**
     * The activity comes first and the kind second. Only 0 has its own branch; every other value
     * takes the web view branch.
     */
    public PolicyMenuClickListener(PolicyActivity policyActivity, int i) {
        this.kind = i;
        this.activity = policyActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PolicyActivity policyActivity = this.activity;
                PolicyActivity.Companion companion = PolicyActivity.Companion;
                Intrinsics.checkNotNullParameter(policyActivity, "this$0");
                policyActivity.finish();
                return;
            default:
                PolicyActivity policyActivity2 = this.activity;
                PolicyActivity.Companion companion2 = PolicyActivity.Companion;
                Intrinsics.checkNotNullParameter(policyActivity2, "this$0");
                // The title is read from resources on each click and passed to openWebview
                // together with a fixed address, so it follows the resources in effect at that
                // moment.
                String string = policyActivity2.getString(2131886140);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.ac_policy_menu_operation)");
                policyActivity2.openWebview(string, "https://docs.example/policy/operation");
                return;
        }
    }
}
