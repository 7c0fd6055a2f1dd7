/*
 * Opens one of two policy documents in the policy activity's web view, picked by the kind code.
 * Kind 0 shows the service terms, and any other kind shows the open source license page. Each
 * branch loads its title from a string resource and pairs it with a fixed address.
 */
package app.policy;

import ai.raltelio.dearmate.R;

import ai.raltelio.dearmate.view.setting.policy.PolicyActivity;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceLicenseLinkListener implements View.OnClickListener {
    public final int kind;
    public final PolicyActivity activity;

    /**
     * The kind only selects the branch, so every value other than 0 behaves the same.
     */
    public ServiceLicenseLinkListener(PolicyActivity policyActivity, int i) {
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
                // getString runs on each click rather than once at construction, so the title
                // matches the resources in effect when the button is pressed.
                String string = policyActivity.getString(2131886142);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.ac_policy_menu_service)");
                policyActivity.openWebview(string, "https://docs.example/policy/service");
                return;
            default:
                PolicyActivity policyActivity2 = this.activity;
                PolicyActivity.Companion companion2 = PolicyActivity.Companion;
                Intrinsics.checkNotNullParameter(policyActivity2, "this$0");
                // The license page title comes from its own resource and is paired with a separate
                // fixed address.
                String string2 = policyActivity2.getString(2131886139);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.ac_po\u2026_menu_opensource_license)");
                policyActivity2.openWebview(string2, "https://docs.example/policy/opensource-license");
                return;
        }
    }
}
