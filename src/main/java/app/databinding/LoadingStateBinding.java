/*
 * The root view passed in is also stored as loadingView, so both name the same object; the base
 * binding tracks zero local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout that keeps no views and observes no fields (count 0).
 */
public abstract class LoadingStateBinding extends ViewDataBinding {
    /** The loading layout's root view, which the layouts that include it show and hide. */
    public final View loadingView;

    public LoadingStateBinding(Object component, View view) {
        super(component, view, 0);
        // The root doubles as the loading view, so hiding it hides the whole layout.
        this.loadingView = view;
    }
}
