/*
 * Abstract base for a settings screen layout. It holds the root layout, scroll view, save button,
 * avatar image, divider, four text views and two included child bindings, plus a
 * RainbowPuppySettingViewModel variable for the subclass to bind. The subclass constructor passes
 * the views in already located, and each is stored once in a final field.
 */
package app.databinding;

import ai.raltelio.dearmate.view.mate.RainbowPuppySettingViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class RainbowPuppySettingBinding extends ViewDataBinding {
    public final RainbowPuppySettingBinding5 includedFooter;
    public final ImageView avatarImage;
    public final RainbowPuppySettingBinding3 includedHeader;
    public final View divider;
    public final NestedScrollView scrollView;
    public final Button saveButton;
    public final TextView descriptionText;
    public final TextView hintText;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    public RainbowPuppySettingViewModel viewModel;

    public RainbowPuppySettingBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, Button saveButton, ImageView avatarImage, View divider, NestedScrollView scrollView, RainbowPuppySettingBinding3 includedHeader, RainbowPuppySettingBinding5 includedFooter, TextView titleText, TextView subtitleText, TextView descriptionText, TextView hintText) {
        // Reserves four slots for observed fields, which the subclass registers and tracks by
        // index.
        super(bindingComponent, root, 4);
        this.rootLayout = rootLayout;
        this.saveButton = saveButton;
        this.avatarImage = avatarImage;
        this.divider = divider;
        this.scrollView = scrollView;
        this.includedHeader = includedHeader;
        this.includedFooter = includedFooter;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.hintText = hintText;
    }
}
