/*
 * Binding for a layout with no exposed views, no variables and no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding {
    
    public PlaceholderBinding(Object bindingComponent, View view) {
        super(bindingComponent, view, 0);
    }
}
