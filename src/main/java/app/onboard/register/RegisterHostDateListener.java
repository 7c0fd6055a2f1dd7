/*
 * Receives the date picked in the social registration fragment's dialog. It formats the date as
 * zero-padded year-month-day text and sends it to that fragment's view model as a SetEmailText
 * state. It then keeps the dialog on the chosen date.
 */
package app.onboard.register;

import ai.raltelio.dearmate.view.onboard.register.RegisterSocialFragment;
import ai.raltelio.dearmate.view.onboard.register.RegisterViewModel;
import ai.raltelio.dearmate.view.onboard.register.SetEmailText;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.ui.base.BaseViewModel;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterHostDateListener implements DatePickerDialog.OnDateSetListener {
    public final RegisterSocialFragment fragment;
    public final DatePickerDialog dialog;

    @Override
    public final void onDateSet(DatePicker unusedVal, int year, int month, int day) {
        RegisterSocialFragment fragment = this.fragment;
        DatePickerDialog this_apply = this.dialog;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        BaseViewModel viewModel = fragment.getViewModel();
        Object[] array = new Object[3];
        array[0] = Integer.valueOf(year);
        // The picker reports months from 0, so adding 1 gives calendar months 1 to 12; index 11
        // becomes 12.
        array[1] = Integer.valueOf(month + 1);
        array[2] = Integer.valueOf(day);
        // Two-digit padding keeps month and day fixed-width, so a month of 3 prints as 03 and a
        // day of 12 prints as 12.
        String date = String.format("%d-%02d-%02d", Arrays.copyOf(array, 3));
        Intrinsics.checkNotNullExpressionValue(date, "format(format, *args)");
        viewModel.updateState(new SetEmailText(date));
        // Updating the dialog here means its next show starts from the date already chosen.
        this_apply.updateDate(year, month, day);
    }

    public RegisterHostDateListener(RegisterSocialFragment fragment, DatePickerDialog dialog) {
        super();
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
