/*
 * Base binding for a layout that keeps no view references and registers no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainLayoutBinding extends ViewDataBinding {
    public PlainLayoutBinding(Object component, View view) {
        super(component, view, 0);
    }
}
