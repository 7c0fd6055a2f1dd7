/*
 * One click listener serves two buttons on the social registration screen, and the action code
 * fixed at construction chooses what a click does.
 */
package app.onboard.register;

import ai.raltelio.dearmate.view.onboard.register.RegisterSocialFragment;
import ai.raltelio.dearmate.view.terms.TermsActivity;

import android.content.Context;
import android.view.View;

import app.model.PolicyLink;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterCloseClickListener implements View.OnClickListener {
    public final int action;
    public final RegisterSocialFragment owner;

    public RegisterCloseClickListener(RegisterSocialFragment fragment, int action) {
        super();
        this.action = action;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        RegisterSocialFragment owner = this.owner;
        // Every non-zero code opens the terms screen with the marketing policy link, so codes 1
        // and 2 act alike. Code 0 finishes the host activity and closes the screen.
        if (action != 0) {
            Intrinsics.checkNotNullParameter(owner, "this$0");
            TermsActivity.Companion companion = TermsActivity.Companion;
            Context context = owner.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            companion.start(context, PolicyLink.MARKETING);
        } else {
            Intrinsics.checkNotNullParameter(owner, "this$0");
            owner.requireActivity().finish();
        }
    }
}
