/*
 * Abstract base exposing a button and a description text view, with three variables (enabled flag,
 * title and subtitle) whose setters the subclass implements; it reserves no observed-field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsItemBinding extends ViewDataBinding {
    public final Button actionButton;
    public final TextView descriptionView;
    public Boolean enabledFlag;
    public String titleText;
    public String subtitleText;

    public SettingsItemBinding(Object bindingComponent, View root, Button actionButton, TextView descriptionView) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.descriptionView = descriptionView;
    }

    public abstract void setEnabled(Boolean value);

    public abstract void setSubtitle(String value);

    public abstract void setTitle(String value);
}
