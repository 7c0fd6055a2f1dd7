/*
 * Abstract base for bindings whose layouts observe nothing. Each of the three constructors passes
 * zero observed fields to ViewDataBinding, so the int or Object given as the third argument has no
 * effect.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseViewBinding extends ViewDataBinding {

    //region generated declarations and methods
    public BaseViewBinding(
            Object _bindingComponent,
            View _root) {
        super(_bindingComponent, _root, 0);
    }

    public BaseViewBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, 0);
    }


    public BaseViewBinding(
            Object _bindingComponent,
            View _root,
            Object _extra) {
        super(_bindingComponent, _root, 0);
    }
    //endregion
}
