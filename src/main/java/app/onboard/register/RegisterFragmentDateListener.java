/*
 * Receives the date picked in the email registration fragment's dialog. It formats the date as
 * zero-padded year-month-day text and pushes that text into the fragment's view model as a
 * SetEmailText state. It then moves the dialog to the same date.
 */
package app.onboard.register;

import ai.raltelio.dearmate.view.onboard.register.RegisterEmailFragment;
import ai.raltelio.dearmate.view.onboard.register.RegisterViewModel;
import ai.raltelio.dearmate.view.onboard.register.SetEmailText;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.ui.base.BaseViewModel;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterFragmentDateListener implements DatePickerDialog.OnDateSetListener {
    public final RegisterEmailFragment fragment;
    public final DatePickerDialog dialog;

    @Override
    public final void onDateSet(DatePicker unusedVal, int year, int month, int day) {
        RegisterEmailFragment fragment = this.fragment;
        DatePickerDialog this_apply = this.dialog;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        BaseViewModel viewModel = fragment.getViewModel();
        Object[] array = new Object[3];
        array[0] = Integer.valueOf(year);
        // DatePicker months are zero-based, so 1 is added; month index 0 becomes 1 and is printed
        // as 01.
        array[1] = Integer.valueOf(month + 1);
        array[2] = Integer.valueOf(day);
        // %02d pads month and day to two digits, so day 5 prints as 05, while the year is printed
        // unpadded.
        String date = String.format("%d-%02d-%02d", Arrays.copyOf(array, 3));
        Intrinsics.checkNotNullExpressionValue(date, "format(format, *args)");
        viewModel.updateState(new SetEmailText(date));
        // Resetting the dialog to the picked date makes it reopen on that date instead of its
        // starting one.
        this_apply.updateDate(year, month, day);
    }

    public RegisterFragmentDateListener(RegisterEmailFragment fragment, DatePickerDialog dialog) {
        super();
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
