/*
 * Declares the privacy setting screen's toolbar, title and description texts, and the
 * PrivacyViewModel that a subclass binds to them.
 */
package app.databinding;

import ai.raltelio.dearmate.view.setting.privacy.PrivacyViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class PrivacySettingBinding extends ViewDataBinding {

    public PrivacyViewModel viewModel;

    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView descriptionText;

    public PrivacySettingBinding(Object obj, View view, Toolbar toolbar, TextView textView, TextView textView2) {
        // One local field slot is reserved for an observable that the subclass registers.
        super(obj, view, 1);
        this.toolbar = toolbar;
        this.titleText = textView;
        this.descriptionText = textView2;
    }
}
