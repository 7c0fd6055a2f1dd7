/*
 * Handles a ButtonAlertDialog button press. For the positive button it runs the builder's
 * onPositive callback, read at click time and skipped when null; after any button it dismisses the
 * dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import app.ui.base.ButtonAlertDialog;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final ButtonAlertDialog.AlertBuilder builder;

    public ConfirmDialogListener(final ButtonAlertDialog.AlertBuilder builder) {
        this.builder = builder;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(final DialogInterface dialog, final int which) {
        final ButtonAlertDialog.AlertBuilder builder = this.builder;
        Intrinsics.checkNotNullParameter(builder, "this$0");
        // which is -1 for DialogInterface.BUTTON_POSITIVE and -2 for BUTTON_NEGATIVE, so only the
        // positive button runs the callback, and negative or neutral presses just dismiss.
        if (which != -2 && which == -1) {
            final Function0<Unit> callback = builder.onPositive;
            if (callback != null) {
                callback.invoke();
            }
        }
        dialog.dismiss();
    }
}
