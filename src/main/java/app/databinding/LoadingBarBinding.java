/*
 * Exposes one included state binding for a subclass to bind; the 1 passed to the base constructor
 * sets how many local fields it can observe.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBarBinding extends ViewDataBinding {
    
    public final SettingsItemBinding stateBinding;

    public LoadingBarBinding(Object bindingComponent, View view, SettingsItemBinding stateBinding) {
        super(bindingComponent, view, 1);
        this.stateBinding = stateBinding;
    }
}
