/*
 * Declares the lock setting screen's switch, toolbar and status text, plus its LockViewModel;
 * LockSettingBindingImpl supplies the binding logic.
 */
package app.databinding;

import ai.raltelio.dearmate.view.setting.lock.LockViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class LockSettingBinding extends ViewDataBinding {

    public LockViewModel viewModel;

    public final SwitchCompat lockSwitch;
    public final Toolbar toolbar;
    public final TextView statusText;

    public LockSettingBinding(Object obj, View view, SwitchCompat switchCompat, Toolbar toolbar, TextView textView) {
        // One local field slot, which LockSettingBindingImpl uses for the view model's state flow.
        super(obj, view, 1);
        this.lockSwitch = switchCompat;
        this.toolbar = toolbar;
        this.statusText = textView;
    }
}
