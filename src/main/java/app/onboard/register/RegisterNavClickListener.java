/*
 * One click listener serves two controls on the email registration fragment, and the action code
 * passed at construction selects between them.
 */
package app.onboard.register;

import ai.raltelio.dearmate.view.onboard.register.RegisterEmailFragment;
import ai.raltelio.dearmate.view.terms.TermsActivity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;

import app.model.PolicyLink;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterNavClickListener implements View.OnClickListener {
    public final int action;
    public final RegisterEmailFragment owner;

    public RegisterNavClickListener(RegisterEmailFragment fragment, int action) {
        super();
        this.action = action;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        RegisterEmailFragment owner = this.owner;
        // Any non-zero code opens the terms screen with the marketing policy link. Code 0 shows
        // the fragment's date picker, whose date listener then writes the chosen date into the
        // view model.
        if (action != 0) {
            Intrinsics.checkNotNullParameter(owner, "this$0");
            TermsActivity.Companion companion = TermsActivity.Companion;
            Context context = owner.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            companion.start(context, PolicyLink.MARKETING);
        } else {
            Intrinsics.checkNotNullParameter(owner, "this$0");
            owner.getDatePicker().show();
        }
    }
}
